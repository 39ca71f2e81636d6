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
		// The server's address is a setting: R.string.parse_server_url.
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId("YOUR_PARSE_APPLICATION_ID")
				.clientKey("YOUR_PARSE_CLIENT_KEY")
				.server(getString(R.string.parse_server_url))
				.build());
		
		ParseACL defaultACL = new ParseACL();
		// true adds read and write access for the current user to each new object.
		ParseACL.setDefaultACL(defaultACL, true);
	}

}
