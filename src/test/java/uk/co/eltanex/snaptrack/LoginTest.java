/*
 * Fills Login's two fields, clicks a button and waits for the background result by polling
 * isFinishing or the latest toast. One test signs up, logs out and logs in again with the same
 * name. The other checks that a wrong password and an empty sign-up name each keep the screen
 * open, show an error and leave nobody logged in.
 */
package uk.co.eltanex.snaptrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTestCase {

	private static Login submit(String username, String password, int button) {
		Login login = Robolectric.setupActivity(Login.class);
		((EditText) login.findViewById(R.id.username)).setText(username);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(button).performClick();
		return login;
	}

	@Test
	public void signsUpThenLogsInAgain() throws Exception {
		String name = newUsername();
		Login login = submit(name, PASSWORD, R.id.btn_signup);
		waitFor(login::isFinishing);
		assertEquals(name, ParseUser.getCurrentUser().getUsername());

		// Clears the current user set by the sign-up, so the login that follows must set it again.
		ParseUser.logOut();
		login = submit(name, PASSWORD, R.id.btn_login);
		waitFor(login::isFinishing);
		assertEquals(name, ParseUser.getCurrentUser().getUsername());
	}

	@Test
	public void wrongPasswordOrEmptyNameShowsErrorAndStays() throws Exception {
		String name = signUp().getUsername();
		ParseUser.logOut();

		Login login = submit(name, "wrong", R.id.btn_login);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Invalid username/password.", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(ParseUser.getCurrentUser());

		// Cleared so that the second wait sees only the new toast, not the earlier one.
		ShadowToast.reset();
		login = submit("", PASSWORD, R.id.btn_signup);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertFalse(login.isFinishing());
		assertNull(ParseUser.getCurrentUser());
	}
}
