/*
 * Checks the day screen against the server. Rows are made directly, then read back through the
 * lists, menus and queries the activity shows. The three dates fix the day boundary: rows at 10:00
 * and 20:00 on the same day must both show, and the next morning's must not. Later tests add, edit
 * and delete measurements through the menu and the save button. The last three start a load, save
 * or delete, then leave the screen before its callback arrives.
 */
package uk.co.eltanex.snaptrack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateItemsActivityTest extends BackendTestCase {

	/**
	 * The month is zero-based in GregorianCalendar, so 2 is March: 5 Mar 2014 at 10:00 in the
	 * default time zone.
	 */
	static final Date DAY = new GregorianCalendar(2014, 2, 5, 10, 0).getTime();
	static final Date EVENING = new GregorianCalendar(2014, 2, 5, 20, 0).getTime();
	/**
	 * 09:00 the next day is less than 24 hours after DAY, so it is left out only if the day is
	 * counted from midnight.
	 */
	static final Date NEXT_DAY = new GregorianCalendar(2014, 2, 6, 9, 0).getTime();

	@Test
	public void listsOnlyThatDaysUndeletedPhotosAndMeasurements() throws Exception {
		signUp();
		savePhoto(DAY);
		savePhoto(EVENING);
		saveStat(DAY, 1, 0, "80");
		saveStat(EVENING, 0, 0, "70");
		savePhoto(NEXT_DAY);
		saveStat(NEXT_DAY, 2, 0, "180");
		// Same day but flagged deleted, so only two of the three measurements on DAY and EVENING
		// are listed.
		ParseObject deleted = saveStat(DAY, 3, 0, "90");
		deleted.put("deleted", "Y");
		deleted.save();

		DateItemsActivity activity = openDay(DAY);

		AdapterView<?> stats = waitForRows(activity, R.id.statsList, 2);
		assertEquals("Waist", rowText(stats, 0, R.id.text1));
		assertEquals("Weight", rowText(stats, 1, R.id.text1));
		waitForRows(activity, R.id.datePhotosGrid, 2);
		// The title is the day in dd MMM yyyy form.
		assertEquals("05 Mar 2014", activity.getActionBar().getTitle().toString());
	}

	@Test
	public void addsAMeasurementForTheDay() throws Exception {
		ParseUser user = signUp();
		DateItemsActivity activity = openDay(DAY);
		waitForRows(activity, R.id.statsList, 0);

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
		shadowOf(getMainLooper()).idle();
		assertEquals("Add Measurement", activity.getActionBar().getTitle().toString());
		((Spinner) activity.findViewById(R.id.type_spinner)).setSelection(1);
		// The spinner's selection listener runs on the looper, so this idle is needed before the
		// units spinner reads cm.
		shadowOf(getMainLooper()).idle();
		assertEquals("cm", ((Spinner) activity.findViewById(R.id.units_spinner)).getSelectedItem());
		((EditText) activity.findViewById(R.id.value_text)).setText("80");
		activity.findViewById(R.id.btn_save).performClick();

		AdapterView<?> stats = waitForRows(activity, R.id.statsList, 1);
		assertEquals("Waist", rowText(stats, 0, R.id.text1));
		assertEquals("80 cm", rowText(stats, 0, R.id.text2));
		ParseObject saved = new ParseQuery<ParseObject>("UserStat").getFirst();
		assertEquals(DAY, saved.getDate("photoDate"));
		// The saved row is tied to the signed-up user through its user field.
		assertEquals(user.getObjectId(), saved.getParseUser("user").getObjectId());
	}

	@Test
	public void editsAMeasurement() throws Exception {
		signUp();
		saveStat(DAY, 1, 1, "31");
		DateItemsActivity activity = openDay(DAY);
		AdapterView<?> stats = waitForRows(activity, R.id.statsList, 1);

		// A click on row 0 opens StatFragment loaded with that row's saved type, unit and value.
		stats.performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();
		assertEquals("Edit Measurement", activity.getActionBar().getTitle().toString());
		assertEquals("Waist", ((Spinner) activity.findViewById(R.id.type_spinner)).getSelectedItem());
		assertEquals("in", ((Spinner) activity.findViewById(R.id.units_spinner)).getSelectedItem());
		EditText value = (EditText) activity.findViewById(R.id.value_text);
		assertEquals("31", value.getText().toString());
		value.setText("32");
		activity.findViewById(R.id.btn_save).performClick();

		// Waits on the text rather than the count, because the count is 1 both before and after
		// the edit.
		waitFor(() -> "32 in".equals(rowText(waitForRows(activity, R.id.statsList, 1), 0, R.id.text2)));
	}

	@Test
	public void deletesAMeasurement() throws Exception {
		signUp();
		saveStat(DAY, 1, 0, "80");
		saveStat(DAY, 0, 0, "70");
		DateItemsActivity activity = openDay(DAY);
		// Row 0 is opened and deleted; the final check shows the remaining row is the other one.
		waitForRows(activity, R.id.statsList, 2).performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();

		// The menu now shows the measurement set: delete is visible and add is hidden.
		Menu menu = optionsMenu(activity);
		assertTrue(menu.findItem(R.id.action_deleteStat).isVisible());
		assertFalse(menu.findItem(R.id.action_add).isVisible());
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_deleteStat));

		AdapterView<?> stats = waitForRows(activity, R.id.statsList, 1);
		assertEquals("Weight", rowText(stats, 0, R.id.text1));
	}

	@Test
	public void leavingADayBeforeItLoadsDoesNotCrash() throws Exception {
		signUp();
		List<Runnable> tasks = new ArrayList<>();
		// Background tasks are collected instead of run, so the day's loads finish only after the
		// activity is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Robolectric.buildActivity(DateItemsActivity.class, dayIntent(DAY)).setup().pause().stop().destroy();

		// Runs the collected loads, then their callbacks; the test passes if none of them throws.
		tasks.forEach(Runnable::run);
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void backWhileAMeasurementSavesStillSavesIt() throws Exception {
		signUp();
		DateItemsActivity activity = openDay(DAY);
		waitForRows(activity, R.id.statsList, 0);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
		shadowOf(getMainLooper()).idle();
		// Read straight from the fragment so the test can watch for the objectId the save assigns.
		ParseObject stat = ((StatFragment) activity.getFragmentManager()
				.findFragmentById(R.id.fragmentContainer)).statObject;
		((EditText) activity.findViewById(R.id.value_text)).setText("80");

		activity.findViewById(R.id.btn_save).performClick();
		// Back as the activity takes it; Robolectric's onBackPressed only finishes
		activity.getFragmentManager().popBackStackImmediate();

		// An objectId appears once the row is stored; the callback then runs with the fragment
		// already gone.
		waitForSaveCallback(() -> stat.getObjectId() != null);
		assertEquals("80", new ParseQuery<ParseObject>("UserStat").getFirst().getString("statValue"));
	}

	@Test
	public void turningThePhoneWhileAMeasurementIsDeletedStillDeletesIt() throws Exception {
		signUp();
		ParseObject stat = saveStat(DAY, 1, 0, "80");
		ActivityController<DateItemsActivity> controller = Robolectric.buildActivity(DateItemsActivity.class, dayIntent(DAY)).setup();
		waitForRows(controller.get(), R.id.statsList, 1).performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();

		controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_deleteStat));
		turnPhone(controller);

		// fetch rereads the row from the server, so "Y" shows that the delete reached it even
		// after the activity ended.
		waitForSaveCallback(() -> "Y".equals(stat.fetch().getString("deleted")));
	}
}
