/*
 * Shared helpers for tests against a live server. Users and rows are created with blocking calls.
 * The app's own background calls are awaited by polling the main looper through waitFor. Rows made
 * by savePhoto and saveStat hold only the fields given. After each test the Parse statics are
 * reset, so the next test's set-up starts afresh.
 */
package uk.co.eltanex.snaptrack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseTestReset;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Tests that run the app against the Parse Server that backend/start.sh starts. Each test signs up
 * its own users, so the default ACL keeps their rows apart.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	/**
	 * Every user made here shares this password; only the random names differ.
	 */
	static final String PASSWORD = "secret";

	@After
	public void resetParse() {
		ParseTestReset.reset();
	}

	static String newUsername() {
		// A random UUID keeps names unique across runs against the same server, so signUp does not
		// meet an existing user.
		return "user-" + UUID.randomUUID();
	}

	static ParseUser signUp() throws ParseException {
		ParseUser user = new ParseUser();
		user.setUsername(newUsername());
		user.setPassword(PASSWORD);
		// Blocking sign-up; it also makes this user the current one, so later saves in the test
		// are made as this user.
		user.signUp();
		return user;
	}

	static ParseObject savePhoto(Date photoDate) throws ParseException {
		ParseObject photo = new ParseObject("UserPhoto");
		photo.put("photoDate", photoDate);
		// Blocking save, so the row exists before the test opens any screen.
		photo.save();
		return photo;
	}

	static ParseObject saveStat(Date photoDate, int statType, int statUnit, String statValue)
			throws ParseException {
		ParseObject stat = new ParseObject("UserStat");
		stat.put("photoDate", photoDate);
		stat.put("statType", statType);
		stat.put("statUnit", statUnit);
		stat.put("statValue", statValue);
		stat.save();
		return stat;
	}

	// The intent that the main grid opens a day with
	static Intent dayIntent(Date photoDate) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateItemsActivity.class);
		// Put as milliseconds, matching the getLongExtra in DateItemsActivity.
		intent.putExtra("photoDate", photoDate.getTime());
		return intent;
	}

	static DateItemsActivity openDay(Date photoDate) {
		// setup runs create, start and resume, so the day view's loads have begun when this
		// returns.
		return Robolectric.buildActivity(DateItemsActivity.class, dayIntent(photoDate)).setup().get();
	}

	// Waits until the view's adapter has loaded that many rows
	static AdapterView<?> waitForRows(Activity activity, int viewId, int count) throws Exception {
		// The view and its adapter can both be null until the fragment and its first query exist.
		// The count must match exactly, so a list that overshoots times out.
		waitFor(() -> {
			AdapterView<?> view = (AdapterView<?>) activity.findViewById(viewId);
			return view != null && view.getAdapter() != null && view.getAdapter().getCount() == count;
		});
		return (AdapterView<?>) activity.findViewById(viewId);
	}

	static String rowText(AdapterView<?> view, int position, int textId) {
		// Builds a fresh row from the adapter instead of reading a shown child, so it works
		// whether or not the list has been laid out.
		return ((TextView) view.getAdapter().getView(position, null, view).findViewById(textId))
				.getText().toString();
	}

	// The activity's menu as the action bar would build and prepare it
	static Menu optionsMenu(Activity activity) {
		// Passing one RoboMenu through both calls yields the items with the visibility that
		// onPrepareOptionsMenu sets.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	// Runs the main looper, where Parse calls back, until the condition holds
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Waits up to 20 seconds, checking every 20 ms. The looper is idled before each check, so
		// callbacks already posted count.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	// Waits until a save is stored, then runs its callback, which Parse posts to the main looper
	// just after
	static void waitForSaveCallback(Callable<Boolean> stored) throws Exception {
		waitFor(stored);
		// The 200 ms gives Parse time to post the callback once the row is visible. The idle then
		// runs it, so a crash in the callback fails the test.
		Thread.sleep(200);
		shadowOf(getMainLooper()).idle();
	}

	// Ends the activity as turning the phone does
	static void turnPhone(ActivityController<?> controller) {
		// Runs the steps in the order a configuration change does; any background save keeps
		// running.
		controller.pause().saveInstanceState(new Bundle()).stop().destroy();
	}
}
