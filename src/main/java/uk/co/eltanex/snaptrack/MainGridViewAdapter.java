/*
 * Turns each UserPhoto row into a grid cell that shows a thumbnail from its imageFile field and a
 * short day-month label from photoDate. Both the main screen and the day view build it with their
 * own query factory, so it only shapes rows and does not choose them. Thumbnails load in the
 * background and show a loading drawable until they are ready.
 */
package uk.co.eltanex.snaptrack;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;
import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;

import java.util.Date;

public class MainGridViewAdapter extends ParseQueryAdapter<ParseObject> {

	Context context;

	public MainGridViewAdapter(Context context, QueryFactory<ParseObject> queryFactory) {
		super(context, queryFactory);

		this.context = context;
	}

	@Override
	public View getItemView(ParseObject object, View v, ViewGroup parent) {
		// A recycled cell is reused, and a new one is inflated only when the grid has none to
		// give.
		if (v == null) {
			v = View.inflate(getContext(), R.layout.maingrid_item, null);
		}
		
		// The base class is still given the cell to bind, but its return value is ignored and v is
		// returned.
		super.getItemView(object, v, parent);

		ParseImageView photoImage = (ParseImageView) v.findViewById(R.id.icon);
		ParseFile photoFile = object.getParseFile("imageFile");
		if (photoFile != null) {

			photoImage.setPlaceholder(context.getResources().getDrawable(R.drawable.loading_thumb));
			
			// The file must be set before loadInBackground so the image view knows what to fetch.
			photoImage.setParseFile(photoFile);
			photoImage.loadInBackground(new GetDataCallback() {

				public void done(byte[] data, ParseException e) {

				}
			});
		}

		TextView titleTextView = (TextView) v.findViewById(R.id.text1);

		Date  photoDate = object.getDate("photoDate");

		// The "dd MMM" pattern gives a two-digit day and a short month name with no year.
		titleTextView.setText(DateFormat.format("dd MMM", photoDate));

		return v;

	}

	public void onItemClick(AdapterView<MainGridViewAdapter> parent,
			View view, int position, long id) {
		Log.d("CLICK", "onItemClick");
	}
	
}
