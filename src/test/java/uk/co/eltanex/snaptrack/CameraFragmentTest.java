/*
 * Drives CameraFragment with Robolectric's camera shadow against the server. Before each test one
 * camera is registered and a user signed up. After a tap on the photo button, each test waits for
 * the saved row to show in the day grid or a query. It checks the date a photo gets with and
 * without a day. It also checks that leaving without a picture finishes the activity, that
 * switching opens the next camera id, and that a save begun before the phone turns still
 * completes.
 */
package uk.co.eltanex.snaptrack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.text.format.DateFormat;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;

import java.util.Date;

public class CameraFragmentTest extends BackendTestCase {

	@Before
	public void oneCamera() throws Exception {
		// Without camera info the shadow reports no cameras.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		signUp();
	}

	private static DateItemsActivity newPhotoScreen() {
		// No intent extras, so the activity starts as a new photo and the camera screen shows
		// first.
		DateItemsActivity activity = Robolectric.setupActivity(DateItemsActivity.class);
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	@Test
	public void newPhotoIsSavedAndShownOnToday() throws Exception {
		DateItemsActivity activity = newPhotoScreen();
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CameraFragment);

		activity.findViewById(R.id.camera_photo_button).performClick();

		waitForRows(activity, R.id.datePhotosGrid, 1);
		// With no date the photo takes today, so the day view's title is today's date in this
		// format.
		assertEquals(DateFormat.format("dd MMM yyyy", new Date()).toString(),
				activity.getActionBar().getTitle().toString());
		// The main grid, opened afresh, lists the one photo as well.
		waitForRows(Robolectric.setupActivity(ParseStarterProjectActivity.class), R.id.gridview, 1);
	}

	@Test
	public void leavingTheCameraWithoutPictureReturnsToMain() {
		DateItemsActivity activity = newPhotoScreen();

		// Popping the camera, which is the only entry, leaves nothing to show, and the activity is
		// expected to finish.
		activity.getFragmentManager().popBackStackImmediate();
		shadowOf(getMainLooper()).idle();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoFromADaysViewHasThatDate() throws Exception {
		DateItemsActivity activity = openDay(DateItemsActivityTest.DAY);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_photo));
		shadowOf(getMainLooper()).idle();

		activity.findViewById(R.id.camera_photo_button).performClick();

		waitForRows(activity, R.id.datePhotosGrid, 1);
		ParseObject photo = new ParseQuery<ParseObject>("UserPhoto").getFirst();
		// The photo keeps the day's exact time of 10:00, neither midnight nor the time it was
		// taken.
		assertEquals(DateItemsActivityTest.DAY, photo.getDate("photoDate"));
	}

	@Test
	public void switchOpensTheOtherCamera() {
		ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
		DateItemsActivity activity = newPhotoScreen();
		// cameraId starts at 0; one switch with two cameras gives (0 + 1) % 2 = 1.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		activity.findViewById(R.id.camera_switch_button).performClick();

		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void turningThePhoneWhileAPhotoSavesStillSavesIt() throws Exception {
		ActivityController<DateItemsActivity> controller = Robolectric.buildActivity(DateItemsActivity.class).setup();
		shadowOf(getMainLooper()).idle();

		controller.get().findViewById(R.id.camera_photo_button).performClick();
		// The phone turns before the save's callback runs. The callback then finds the fragment
		// detached and must return without crashing.
		turnPhone(controller);

		waitForSaveCallback(() -> new ParseQuery<ParseObject>("UserPhoto").count() == 1);
	}
}
