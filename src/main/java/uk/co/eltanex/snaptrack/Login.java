/*
 * Both buttons send the two fields' text to Parse in the background. Each routes the result to
 * finishOrShowError, which closes the screen or shows the error. Login and sign-up differ only in
 * the call: logInInBackground for an existing user, signUpInBackground for a new ParseUser built
 * from the fields. Nothing is kept between attempts.
 */
package uk.co.eltanex.snaptrack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

/**
 * Logs in or signs up a user. On success it closes, and the main screen, which reloads on resume,
 * shows that user's photos; on an error its message shows and Login stays.
 */
public class Login extends Activity {

	EditText username;
	EditText password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ParseUser.logInInBackground(username.getText().toString(),
						password.getText().toString(), new LogInCallback() {
							public void done(ParseUser user, ParseException e) {
								finishOrShowError(e);
							}
						});
			}
		});

		findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty username is sent as it is; the server's error then reaches the toast,
				// as LoginTest checks.
				ParseUser user = new ParseUser();
				user.setUsername(username.getText().toString());
				user.setPassword(password.getText().toString());
				user.signUpInBackground(new SignUpCallback() {
					public void done(ParseException e) {
						finishOrShowError(e);
					}
				});
			}
		});
	}

	/**
	 * A null exception means success. Otherwise the toast shows Parse's own message and the screen
	 * stays open for another try.
	 */
	private void finishOrShowError(ParseException e) {
		if (e != null) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		finish();
	}
}
