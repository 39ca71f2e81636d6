/*
 * Checks the main screen, ParseStarterProjectActivity, against the server. With nobody logged in
 * it starts Login. Its grid shows only the current user's undeleted photos, newest date first.
 * With no camera it warns and hides the new-photo item. Log-out opens Login, and Back then goes
 * home. Each test starts the activity fresh and reads the intents it started from its shadow.
 */
package uk.co.eltanex.snaptrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.AdapterView;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.util.Date;
import java.util.GregorianCalendar;

public class MainActivityTest extends BackendTestCase {

	@Test
	public void startsLoginWithNobodyLoggedIn() {
		ParseStarterProjectActivity main = Robolectric.setupActivity(ParseStarterProjectActivity.class);

		// No signUp in this test, so Login is the first activity started.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Login.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void gridShowsOnlyTheUsersUndeletedPhotosNewestFirst() throws Exception {
		signUp();
		// Another user's photo dated now; it would sort first if the grid did not keep to the
		// current user.
		savePhoto(new Date());
		ParseUser.logOut();

		signUp();
		savePhoto(new GregorianCalendar(2014, 2, 5, 10, 0).getTime());
		savePhoto(new GregorianCalendar(2014, 5, 20, 10, 0).getTime());
		// Flagged deleted after saving. Its date falls between the others, so the order check also
		// shows it is skipped.
		ParseObject deleted = savePhoto(new GregorianCalendar(2014, 7, 1, 10, 0).getTime());
		deleted.put("deleted", "Y");
		deleted.save();
		savePhoto(new GregorianCalendar(2014, 8, 1, 10, 0).getTime());

		ParseStarterProjectActivity main = Robolectric.setupActivity(ParseStarterProjectActivity.class);
		AdapterView<?> grid = waitForRows(main, R.id.gridview, 3);
		// Newest photoDate first, shown as dd MMM without the year.
		assertEquals("01 Sep", rowText(grid, 0, R.id.text1));
		assertEquals("20 Jun", rowText(grid, 1, R.id.text1));
		assertEquals("05 Mar", rowText(grid, 2, R.id.text1));
	}

	@Test
	public void withoutCameraWarnsAndHidesNewPhoto() {
		ParseStarterProjectActivity main = Robolectric.setupActivity(ParseStarterProjectActivity.class);

		// No camera info is added in this test, so the shadow reports no cameras.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("You don't seem to have any cameras."));
		assertFalse(optionsMenu(main).findItem(R.id.action_new).isVisible());
	}

	@Test
	public void withCameraShowsNewPhoto() {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ParseStarterProjectActivity main = Robolectric.setupActivity(ParseStarterProjectActivity.class);

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(optionsMenu(main).findItem(R.id.action_new).isVisible());
	}

	@Test
	public void logOutOpensLoginAndBackGoesHome() throws Exception {
		signUp();
		ParseStarterProjectActivity main = Robolectric.setupActivity(ParseStarterProjectActivity.class);

		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
		assertNull(ParseUser.getCurrentUser());
		assertEquals(Login.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.onBackPressed();
		// Back starts an intent in the home category rather than returning to the Login screen
		// just started.
		assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
