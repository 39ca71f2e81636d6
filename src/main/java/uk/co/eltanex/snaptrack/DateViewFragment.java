/*
 * Shows the photos and stats recorded on one day picked in the hosting DateItemsActivity, with a
 * banner ad under them. When the view is built it reads the day from the activity and starts
 * RemoteDataTask. If the activity has no day yet, it either sends the user back to the main screen
 * or asks the activity for a photo. RemoteDataTask builds Parse query adapters for UserPhoto and
 * UserStat rows inside that day, then binds them to the grid and the list on the UI thread. A tap
 * on a row gives the row to the activity and swaps the container to PhotoFragment or StatFragment
 * on the back stack.
 */
package uk.co.eltanex.snaptrack;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateViewFragment extends Fragment {

	GridView gridview;
	ProgressDialog mProgressDialog;
	ParseQueryAdapter<ParseObject> mainAdapter;
	ParseQueryAdapter<ParseObject> statAdapter;
	ListView listview;
	Context context;
	Date photoDate;
	AdView admobAdView;
	View rootView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		((DateItemsActivity) getActivity()).showActionBar();

		rootView = inflater.inflate(R.layout.fragment_dateitemsview, parent,
				false);
		// Kept for the adapters that RemoteDataTask builds later.
		context = parent.getContext();

		admobAdView = (AdView) rootView.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		admobAdView.loadAd(adRequest);

		((DateItemsActivity) getActivity()).hideProgressDialog();

		// The null branch uses the activity's newPhoto flag as a one-time guard. The first pass
		// with no date sets the flag and asks for a photo, and a later pass that still has no date
		// returns to the main screen.
		if (((DateItemsActivity) getActivity()).getPhotoDate() != null) {
			photoDate = ((DateItemsActivity) getActivity()).getPhotoDate();
			((DateItemsActivity) getActivity()).setActionBarTitle(DateFormat
					.format("dd MMM yyyy", photoDate));
			Log.d("DATE ITEMS 2", photoDate.toString());
			// The query adapters are built off the UI thread, and the grid and list are only
			// filled in onPostExecute, so they stay empty until then.
			new RemoteDataTask().execute();
		} else {
			if (((DateItemsActivity) getActivity()).getNewPhoto()) {
				((DateItemsActivity) getActivity()).returnToMain();
			} else {
				Log.d("DATE ITEMS 2", "photoDate is still Null");
				((DateItemsActivity) getActivity()).setNewPhoto(true);
				((DateItemsActivity) getActivity()).doGetPhoto(true);
			}
		}

		((DateItemsActivity) getActivity()).showMenuOptions();

		return rootView;

	}

	/**
	 * The back-stack entry is named after this fragment, so pressing back pops the camera and
	 * shows this day view again.
	 */
	public void startCamera() {
		Fragment fragment = new CameraFragment();

		FragmentManager fragmentManager = getActivity().getFragmentManager();
		FragmentTransaction fTransaction = fragmentManager.beginTransaction();
		fTransaction.replace(R.id.fragmentContainer, fragment);
		fTransaction.addToBackStack("DateViewFragment");
		fTransaction.commit();
	}

	public void onResume() {
		super.onResume();
		// admobAdView is set in onCreateView, which the fragment lifecycle runs before onResume,
		// so it is non-null here.
		admobAdView.resume();
	}

	public void onPause() {
		admobAdView.pause();
		super.onPause();
	}

	// Each view has its own ad view, so each goes with its view
	public void onDestroyView() {
		admobAdView.destroy();
		super.onDestroyView();
	}

	// Builds the photo and stat adapters for the selected day in the background
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> {



		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set up the progress dialog
			((DateItemsActivity) getActivity())
					.showProgressDialog("Loading Snaps...");

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Find the data of previous photos matching the day
			// Create query for objects on this day

			Calendar cal = new GregorianCalendar();
			// The first bounds come from midnight today, but the lines after DateUtil overwrite
			// both Date objects with bounds taken from photoDate.
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			// dayStart and dayEnd are final so the query factories below can capture them. That is
			// why the code later changes them with setTime instead of assigning new Dates.
			final Date dayStart = cal.getTime();

			cal.add(Calendar.DATE, 1);

			final Date dayEnd = cal.getTime();

			DateUtil dc = new DateUtil(photoDate);

			dc.toMidnight();
			// For a photo taken at 15:20, dayStart becomes 00:00 that day and dayEnd becomes 00:00
			// the next, once the 1440 minutes are added below.
			dayStart.setTime(dc.getTime().getTime());
			// 1440 minutes is 24 * 60, so dayEnd lands one day after dayStart.
			dc.addMinutes(1440);
			dayEnd.setTime(dc.getTime().getTime());

			ParseQueryAdapter.QueryFactory<ParseObject> photoQueryFactory = new ParseQueryAdapter.QueryFactory<ParseObject>() {
				public ParseQuery<ParseObject> create() {
					ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
							"UserPhoto");

					// Half-open range [dayStart, dayEnd): a photo stamped exactly at the next midnight
					// counts only for the next day.
					query.whereGreaterThanOrEqualTo("photoDate", dayStart);
					query.whereLessThan("photoDate", dayEnd);

					// Rows whose deleted field is "Y" are left out of the day view.
					query.whereNotEqualTo("deleted", "Y");

					// Oldest first by creation time, so snaps in the grid appear in the order they
					// were saved.
					query.orderByAscending("createdAt");

					return query;
				}
			};

			mainAdapter = new MainGridViewAdapter(context, photoQueryFactory);

			// Uses the same day range and deleted filter as the photo query, but on UserStat rows.
			ParseQueryAdapter.QueryFactory<ParseObject> statQueryFactory = new ParseQueryAdapter.QueryFactory<ParseObject>() {
				public ParseQuery<ParseObject> create() {
					ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
							"UserStat");

					query.whereGreaterThanOrEqualTo("photoDate", dayStart);
					query.whereLessThan("photoDate", dayEnd);

					query.whereNotEqualTo("deleted", "Y");

					query.orderByAscending("createdAt");

					return query;
				}
			};

			statAdapter = new StatsListViewAdapter(context, statQueryFactory);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The fragment may have left its activity while the task ran
			if (getActivity() == null) {
				return;
			}
			// Attach the photo adapter to the grid
			gridview = (GridView) rootView.findViewById(R.id.datePhotosGrid);
			// The adapter takes its rows from the photo query once it is set on the grid.
			gridview.setAdapter(mainAdapter);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// The row is taken from the adapter's loaded results at the tapped position.
					ParseObject myObj = mainAdapter.getItem(position);

					Log.d("CLICK",
							"onItemClick: " + myObj.getDate("photoDate").toString());

					((DateItemsActivity) getActivity()).setTmpObject(myObj);

					// The chosen row is handed to the activity before the swap, so the new
					// fragment can get it from there.
					Fragment fragment = new PhotoFragment();

					FragmentManager fragmentManager = getActivity()
							.getFragmentManager();
					FragmentTransaction fTransaction = fragmentManager
							.beginTransaction();
					fTransaction.replace(R.id.fragmentContainer, fragment);
					fTransaction.addToBackStack("DateViewFragment");
					fTransaction.commit();

				}
			});

			// refresh photo flag
			((DateItemsActivity) getActivity()).setUpdatePhotos(false);

			// Attach the stat adapter to the list
			listview = (ListView) rootView.findViewById(R.id.statsList);
			listview.setAdapter(statAdapter);

			// Capture ListView item click
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Each stat row is handed to the activity through setStatObject, the same way
					// the photo rows are.
					ParseObject myObj = statAdapter.getItem(position);

					Log.d("CLICK", "onItemClick: " + myObj.getInt("statType"));

					((DateItemsActivity) getActivity()).setStatObject(myObj);

					Fragment fragment = new StatFragment();

					FragmentManager fragmentManager = getActivity()
							.getFragmentManager();
					FragmentTransaction fTransaction = fragmentManager
							.beginTransaction();
					fTransaction.replace(R.id.fragmentContainer, fragment);
					// Back from StatFragment returns to this day view.
					fTransaction.addToBackStack("DateViewFragment");
					fTransaction.commit();

				}
			});

			// clear stat object
			((DateItemsActivity) getActivity()).setStatObject(null);
			// refresh stats flag
			((DateItemsActivity) getActivity()).setUpdateStats(false);

			((DateItemsActivity) getActivity()).hideProgressDialog();
		}

	}
}
