/*
 * Home screen of the app. It shows every UserPhoto row not marked deleted, newest photoDate first,
 * in a grid with a banner ad. onCreate loads the ad and warns once when the device has no camera.
 * Each onResume either sends the user to Login when no Parse user is signed in, or runs
 * RemoteDataTask to rebuild the grid. Tapping a cell opens DateItemsActivity for that photo's
 * time, and the menu either opens DateItemsActivity for a new photo or logs out.
 */
package uk.co.eltanex.snaptrack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseAnalytics;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;

import java.util.List;

public class ParseStarterProjectActivity extends Activity {

	Context context;
	GridView gridview;
	ProgressDialog mProgressDialog;
	ParseQueryAdapter<ParseObject> mainAdapter;
	int numberOfCameras;
	AdView admobAdView;
	AdLayout amazonAdView;

	Boolean amazonAdEnabled = true;

	List<ParseObject> objects;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The grid click listener uses this to build its Intent.
		context = this;

		ParseAnalytics.trackAppOpened(getIntent());

		admobAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		admobAdView.loadAd(adRequest);

		// The count is stored because onCreateOptionsMenu checks it again to hide the new-photo
		// item.
		numberOfCameras = Camera.getNumberOfCameras();

		if (numberOfCameras == 0) {
			new AlertDialog.Builder(this)
					.setTitle("SnapTrack")
					.setMessage(
							"You don't seem to have any cameras.\n\nDon't worry, you can still use SnapTrack to view your previous photos, check or add measurements and manage your existing entries.")
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								// The button only closes the dialog, and the app goes on in
								// view-only use.
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
		}

	}

	// Go to the home screen instead of closing the activity
	@Override
	public void onBackPressed() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		// The Intent sends the user to the device home screen, so the task stays in the background
		// with this activity intact.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public void onResume() {
		super.onResume();

		admobAdView.resume();

		// The grid is rebuilt on each resume, so it shows current rows after returning from
		// DateItemsActivity or Login.
		if (ParseUser.getCurrentUser() != null) {
			new RemoteDataTask().execute();
		} else {
			Intent in = new Intent(ParseStarterProjectActivity.this,
					Login.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.snaptrack, menu);
		// With no camera, the user cannot start a new photo from the menu.
		if (numberOfCameras == 0) {
			menu.findItem(R.id.action_new).setVisible(false);
		}
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {
		case R.id.action_new:
			takeNewPhoto();
			break;
		case R.id.action_logout:
			logout();
			break;
		default:
			break;
		}

		// The item has already been handled in the switch above, and the base call only supplies
		// the boolean result.
		return super.onOptionsItemSelected(item);
	}

	private void takeNewPhoto() {
		Intent i = new Intent(ParseStarterProjectActivity.this,
				DateItemsActivity.class);
		// Request code 0 is used, and the grid is refreshed by onResume when this activity is back
		// in front.
		startActivityForResult(i, 0);
	}

	private void logout() {
		// The signed-out user is sent to Login with FLAG_ACTIVITY_CLEAR_TOP.
		ParseUser.logOut();
		Intent in = new Intent(ParseStarterProjectActivity.this, Login.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onPause() {
		admobAdView.pause();
		super.onPause();
	}

	public void onDestroy() {
		admobAdView.destroy();
		super.onDestroy();
	}

	// Builds the photo grid adapter in the background
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Set up the progress dialog
			mProgressDialog = new ProgressDialog(
					ParseStarterProjectActivity.this);
			mProgressDialog.setTitle("SnapTrack for Android");
			mProgressDialog.setMessage("Loading Snaps...");
			mProgressDialog.setIndeterminate(false);
			// The dialog stays up until onPostExecute has bound the adapter.
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			ParseQueryAdapter.QueryFactory<ParseObject> factory = new ParseQueryAdapter.QueryFactory<ParseObject>() {
				public ParseQuery<ParseObject> create() {

					ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
							"UserPhoto");
					query.whereNotEqualTo("deleted", "Y");
					// Unlike the day view, which orders by createdAt, this sorts across all days
					// by photoDate, newest first.
					query.orderByDescending("photoDate");
					return query;
				}
			};

			mainAdapter = new MainGridViewAdapter(
					ParseStarterProjectActivity.this, factory);

			// Sets a loading image on the adapter itself, apart from the placeholder each cell
			// sets in MainGridViewAdapter.
			mainAdapter.setPlaceholder(getResources().getDrawable(
					R.drawable.loading_thumb));

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			gridview = (GridView) findViewById(R.id.gridview);
			gridview.setAdapter(mainAdapter);

			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {

					ParseObject myObj = mainAdapter.getItem(position);

					Log.d("CLICK", "onItemClick: "
							+ myObj.getDate("photoDate").toString());

					Intent i = new Intent(context, DateItemsActivity.class);
					// The photo's time is passed as a long number of milliseconds and not as a
					// Date object.
					i.putExtra("photoDate",
							myObj.getDate("photoDate").getTime());
					startActivity(i);

				}

			});

			// The dialog is closed only after the adapter and click listener are in place.
			mProgressDialog.dismiss();

			Log.d("REFRESH", "GridView Refreshed");
		}
	}

}
