/*
 * Robolectric tests of tapping a photo in a day's photo grid. The first test attaches an image and
 * waits until it replaces the placeholder and the delete action is visible. The second test
 * deletes one of two photos and checks that one row remains in both the day grid and the main
 * grid.
 */
package uk.co.eltanex.snaptrack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.parse.ParseFile;
import com.parse.ParseObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;

public class PhotoFragmentTest extends BackendTestCase {

	@Test
	public void showsTheTappedPhoto() throws Exception {
		signUp();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// The file needs real JPEG bytes so that it decodes to a bitmap 4 pixels wide.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ParseObject photo = savePhoto(DateItemsActivityTest.DAY);
		photo.put("imageFile", new ParseFile("photo.jpg", jpeg.toByteArray()));
		photo.save();

		DateItemsActivity activity = openDay(DateItemsActivityTest.DAY);
		waitForRows(activity, R.id.datePhotosGrid, 1).performItemClick(null, 0, 0);

		waitFor(() -> {
			ImageView image = (ImageView) activity.findViewById(R.id.photo);
			// The photo is 4 pixels wide, the placeholder 32
			return image != null && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 4;
		});
		assertTrue(optionsMenu(activity).findItem(R.id.action_deleteSnap).isVisible());
	}

	@Test
	public void deletedPhotoLeavesDayAndMainGrid() throws Exception {
		signUp();
		savePhoto(DateItemsActivityTest.DAY);
		savePhoto(DateItemsActivityTest.EVENING);
		DateItemsActivity activity = openDay(DateItemsActivityTest.DAY);
		waitForRows(activity, R.id.datePhotosGrid, 2).performItemClick(null, 0, 0);
		// Running the queued main-looper tasks lets the work posted by the click finish before
		// delete is chosen.
		shadowOf(getMainLooper()).idle();

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_deleteSnap));

		waitForRows(activity, R.id.datePhotosGrid, 1);
		// A new main activity shows the deletion also reached its grid.
		waitForRows(Robolectric.setupActivity(ParseStarterProjectActivity.class), R.id.gridview, 1);
	}
}
