/*
 * Switches the activity's menu to the photo set. It then loads the stored image of the activity's
 * tmpObject into a ParseImageView, with a placeholder shown until the background load completes.
 */
package uk.co.eltanex.snaptrack;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseImageView;

/**
 * Shows the photo tapped in the day grid, which DateItemsActivity holds; its menu deletes it.
 */
public class PhotoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		DateItemsActivity activity = (DateItemsActivity) getActivity();
		// hideMenuOptions clears the day set, and showPhotoMenu then turns on the delete item.
		activity.hideMenuOptions();
		activity.showPhotoMenu();

		View v = inflater.inflate(R.layout.singleitemview, parent, false);
		ParseImageView photo = (ParseImageView) v.findViewById(R.id.photo);
		photo.setPlaceholder(getResources().getDrawable(R.drawable.loading_thumb));
		// tmpObject must be set before this fragment is shown; a null one throws here.
		photo.setParseFile(activity.getTmpObject().getParseFile("imageFile"));
		photo.loadInBackground();
		return v;
	}
}
