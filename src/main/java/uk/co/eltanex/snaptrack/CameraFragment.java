/*
 * Runs the camera screen and saves the picture taken as a photo. The camera is opened on resume
 * and released on pause. The surface callback starts the preview once there is somewhere to draw
 * it. The photo button hands the captured bytes to savePhoto, which re-encodes them as JPEG and
 * saves a UserPhoto in the background behind the activity's progress dialog. On success savePhoto
 * records the date and the update flag on DateItemsActivity, then pops back to the day view. Every
 * method shares the camera field, which is null whenever no camera is held.
 */
package uk.co.eltanex.snaptrack;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Previews a camera and saves the picture taken as a new UserPhoto on the activity's date, or on
 * today's where the activity has none, then returns to the day view of that date.
 */
public class CameraFragment extends Fragment {

	/**
	 * Null between releaseCamera and the next openCamera; startPreview checks this before touching
	 * it.
	 */
	Camera camera;
	/**
	 * Index among Camera.getNumberOfCameras(); it starts at 0 and the switch button advances it,
	 * wrapping round.
	 */
	int cameraId = 0;
	SurfaceView surfaceView;
	View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		// DateViewFragment shows the action bar again.
		getActivity().getActionBar().hide();
		v = inflater.inflate(R.layout.fragment_camera, parent, false);

		surfaceView = (SurfaceView) v.findViewById(R.id.camera_surface_view);
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				startPreview();
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});

		v.findViewById(R.id.camera_switch_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The held camera is released before the next is opened. With two cameras and
				// cameraId 1, (1 + 1) % 2 = 0 opens the first one again.
				if (Camera.getNumberOfCameras() > 1) {
					releaseCamera();
					cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
					openCamera();
				}
			}
		});

		v.findViewById(R.id.camera_photo_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Only the JPEG callback is given, so data holds the compressed picture. Taking a
				// picture stops the preview, which the error path of savePhoto restarts.
				camera.takePicture(null, null, new Camera.PictureCallback() {
					public void onPictureTaken(byte[] data, Camera c) {
						savePhoto(data);
					}
				});
			}
		});

		return v;
	}

	private void openCamera() {
		// Called on resume and after a switch; a newly opened camera has no preview until
		// startPreview gives it the surface.
		camera = Camera.open(cameraId);
		startPreview();
	}

	// Until the surface exists the preview can't start; surfaceCreated starts it then.
	private void startPreview() {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(surfaceView.getHolder());
			camera.startPreview();
		} catch (IOException e) {
			// A failed preview is only logged; nothing retries until the surface is created again
			// or the camera is reopened.
			Log.d("CAMERA", "Preview not started: " + e.getMessage());
		}
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	private void savePhoto(byte[] data) {
		// Held in a local so the save callback can still use the activity after the fragment has
		// been detached.
		final DateItemsActivity activity = (DateItemsActivity) getActivity();

		// The camera's JPEG is decoded and compressed again at quality 90 before upload.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

		// A null date means the activity started as a new photo, so today is used. It is written
		// back to the activity only after a successful save.
		final Date photoDate = activity.getPhotoDate() != null ? activity.getPhotoDate() : new Date();

		// Owned only by the current user, as StatFragment does for UserStat
		ParseObject photo = new ParseObject("UserPhoto");
		photo.put("imageFile", new ParseFile("photo.jpg", jpeg.toByteArray()));
		photo.put("photoDate", photoDate);
		photo.put("user", ParseUser.getCurrentUser());
		photo.setACL(new ParseACL(ParseUser.getCurrentUser()));

		// Shown here and dismissed on the error path; on success the pop takes the screen away.
		activity.showProgressDialog("Saving Snap...");
		photo.saveInBackground(new SaveCallback() {
			public void done(ParseException e) {
				// Back or a rotation may have taken the fragment from its activity meanwhile
				if (getActivity() == null) {
					return;
				}
				// On failure the fragment stays on the camera and restarts the preview, so another
				// picture can be taken.
				if (e != null) {
					activity.hideProgressDialog();
					Toast.makeText(activity, "Error saving: " + e.getMessage(), Toast.LENGTH_LONG).show();
					startPreview();
					return;
				}
				// Set before the pop, so the day view it returns to already has the new date and
				// the flag.
				activity.setPhotoDate(photoDate);
				activity.setUpdatePhotos(true);
				// Back to the day view, now of photoDate.
				activity.getFragmentManager().popBackStack("DateViewFragment",
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume opens the camera afresh, since onPause released it.
		openCamera();
	}

	@Override
	public void onPause() {
		// Released before super.onPause, so no camera is held while the screen is away.
		releaseCamera();
		super.onPause();
	}
}
