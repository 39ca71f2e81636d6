package uk.co.eltanex.snaptrack;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseACL;

public class ParseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// Must run before any other Parse call; Application.onCreate runs before any activity
		// starts.
		Parse.initialize(this,
				"YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
		
		ParseACL defaultACL = new ParseACL();
		// true adds read and write access for the current user to each new object.
		ParseACL.setDefaultACL(defaultACL, true);
	}

}
