/*
 * Holds the state its fragments share for one day: the date, the measurement or photo in use, and
 * flags for the day view, all reached through getters and setters. The options menu shows one of
 * three sets, chosen by dayMenu, statMenu and photoMenu. Fragments change those through the show
 * and hide methods, each of which calls invalidateOptionsMenu. Every screen above the day view is
 * pushed under the back-stack name DateViewFragment. The inclusive pop by that name, used after a
 * delete or a photo save, therefore always returns to the day view.
 */
package uk.co.eltanex.snaptrack;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.util.Date;

/**
 * Hosts the fragments of one day: DateViewFragment lists it, StatFragment adds or edits a
 * measurement, PhotoFragment shows a photo and CameraFragment takes one. With no "photoDate" extra
 * it starts as a new photo.
 */
public class DateItemsActivity extends Activity {

	/**
	 * Null when started without a date until a photo is saved; CameraFragment then falls back to
	 * today.
	 */
	Date photoDate;
	/**
	 * The measurement being edited; null means a new one, as action_add sets before opening
	 * StatFragment.
	 */
	ParseObject statObject;
	/**
	 * The photo PhotoFragment shows, and the one action_deleteSnap deletes.
	 */
	ParseObject tmpObject;
	boolean newPhoto = false;
	boolean updatePhotos = false;
	boolean updateStats = false;
	/**
	 * Created on first use and then reused, so hideProgressDialog dismisses the same dialog that
	 * any earlier show opened.
	 */
	ProgressDialog mProgressDialog;
	DateViewFragment dateViewFragment;

	// Which of menu_dateitems' items show: the day's, the measurement's or the photo's
	boolean dayMenu = true;
	boolean statMenu = false;
	boolean photoMenu = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_photos);

		// ParseStarterProjectActivity passes the date as milliseconds since the epoch.
		if (getIntent().hasExtra("photoDate")) {
			// The 0 default is never used, because hasExtra was checked first.
			photoDate = new Date(getIntent().getLongExtra("photoDate", 0));
		}

		// Kept so doGetPhoto can ask this day view to open the camera.
		dateViewFragment = new DateViewFragment();
		getFragmentManager().beginTransaction()
				.add(R.id.fragmentContainer, dateViewFragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_dateitems, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs after each invalidateOptionsMenu; the photo and add items both follow dayMenu.
		menu.findItem(R.id.action_photo).setVisible(dayMenu);
		menu.findItem(R.id.action_add).setVisible(dayMenu);
		menu.findItem(R.id.action_deleteStat).setVisible(statMenu);
		menu.findItem(R.id.action_deleteSnap).setVisible(photoMenu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_photo:
			doGetPhoto(false);
			break;
		case R.id.action_add:
			// Cleared so StatFragment opens empty rather than on the last measurement edited.
			setStatObject(null);
			showFragment(new StatFragment());
			break;
		case R.id.action_deleteStat:
			// A new measurement has no stat object yet: there is nothing to delete.
			if (statObject == null) {
				getFragmentManager().popBackStack("DateViewFragment",
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} else {
				delete(statObject, "Deleting Measurement...");
			}
			break;
		case R.id.action_deleteSnap:
			// Deletes whichever photo tmpObject holds, which is the one PhotoFragment is showing.
			delete(tmpObject, "Deleting Snap...");
			break;
		default:
			break;
		}
		// Handled items still fall through to super, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	// Shows a fragment over the day view; Back, or the inclusive pop, returns to the day
	private void showFragment(Fragment fragment) {
		// replace takes the day view down, and popping the named entry puts it back.
		getFragmentManager().beginTransaction()
				.replace(R.id.fragmentContainer, fragment)
				.addToBackStack("DateViewFragment").commit();
	}

	// Rows are flagged "Y", not removed; the day's queries leave them out.
	private void delete(ParseObject object, String message) {
		showProgressDialog(message);
		object.put("deleted", "Y");
		object.saveInBackground(new SaveCallback() {
			public void done(ParseException e) {
				// A rotation may have replaced this activity meanwhile
				if (isDestroyed()) {
					return;
				}
				hideProgressDialog();
				if (e != null) {
					Toast.makeText(DateItemsActivity.this, "Error deleting: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
					return;
				}
				// Returns to the day view; its queries leave out the row just flagged.
				getFragmentManager().popBackStack("DateViewFragment",
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});
	}

	/**
	 * Back to the day's set; both other sets are cleared as well.
	 */
	public void showMenuOptions() {
		dayMenu = true;
		statMenu = false;
		photoMenu = false;
		invalidateOptionsMenu();
	}

	/**
	 * Clears only dayMenu; the caller then turns on the set it needs, as PhotoFragment does with
	 * showPhotoMenu.
	 */
	public void hideMenuOptions() {
		dayMenu = false;
		invalidateOptionsMenu();
	}

	public void showStatMenu() {
		statMenu = true;
		invalidateOptionsMenu();
	}

	public void showPhotoMenu() {
		photoMenu = true;
		invalidateOptionsMenu();
	}

	public Date getPhotoDate() {
		return photoDate;
	}

	public void setPhotoDate(Date photoDate) {
		this.photoDate = photoDate;
	}

	public ParseObject getStatObject() {
		return statObject;
	}

	public void setStatObject(ParseObject statObject) {
		this.statObject = statObject;
	}

	public ParseObject getTmpObject() {
		return tmpObject;
	}

	public void setTmpObject(ParseObject tmpObject) {
		this.tmpObject = tmpObject;
	}

	public boolean getNewPhoto() {
		return newPhoto;
	}

	public void setNewPhoto(boolean newPhoto) {
		this.newPhoto = newPhoto;
	}

	public void setUpdatePhotos(boolean updatePhotos) {
		this.updatePhotos = updatePhotos;
	}

	public void setUpdateStats(boolean updateStats) {
		this.updateStats = updateStats;
	}

	public void setActionBarTitle(CharSequence title) {
		getActionBar().setTitle(title);
	}

	public void showActionBar() {
		getActionBar().show();
	}

	public void showProgressDialog(String message) {
		// Only the first call builds the dialog; later calls change its message and show it again.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setTitle("SnapTrack for Android");
			mProgressDialog.setIndeterminate(false);
		}
		mProgressDialog.setMessage(message);
		mProgressDialog.show();
	}

	public void hideProgressDialog() {
		// Does nothing before any dialog has been shown.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	// Closes this activity; the main screen reloads its grid on resume.
	public void returnToMain() {
		finish();
	}

	// Opens the camera screen; newPhoto is true when this activity started without a date.
	public void doGetPhoto(boolean newPhoto) {
		// Stored before startCamera, so the flag is in place when the camera flow runs.
		this.newPhoto = newPhoto;
		dateViewFragment.startCamera();
	}
}
