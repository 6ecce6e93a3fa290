/*
 * Drives the running app through AppDriver to test sign-in, sign-out, sharing and the help links.
 * Each test checks what the screens show and what reaches the server or the stored options. Screen
 * items are found by the text they show. Sign-in state is option 1 of OPTIONS, an array of user
 * name, password and User, which tests write directly to start signed out or signed in. Share
 * requests are recorded by a filter on the server's share context, and because results arrive
 * after the UI calls return, the tests poll with AppDriver.waitUntil.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landatro.UsersApi;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.HelpForm;
import com.landatro.application.views.LoginForm;
import com.landatro.application.views.ShareForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.application.views.settings.SettingsForm;
import com.landatro.objects.User;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.TextField;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

import stubserver.ApiServer;

public class AccountTest {

	@Test
	public void signsInFromSettingsAndStoresTheSignIn() throws Exception {
		AppDriver.settings();
		AppDriver.fire(AppDriver.find("124"));
		AppDriver.logIn("reader", "secret");
		AppDriver.waitFor(SettingsForm.class);
		AppDriver.find("3 reader"); // "signed in as" with the user's name
		// notice returns the last notice the app showed; signing in must show "43".
		assertEquals("43", AppDriver.notice());
		// what the next start loads: the options as stored in the app's record store
		Object[] stored = AppDriver.storedOptions();
		// Option 1 is the array of user name, password and User; element 2 must be the signed-in
		// User.
		assertEquals("reader", ((User) ((Object[]) stored[1])[2]).getUsername());
	}

	@Test
	public void theButtonWaitsForBothFieldsAndWrongCredentialsGiveTheAlert() throws Exception {
		// Starts signed out so that the settings screen offers the item fired next.
		signOut();
		AppDriver.settings();
		AppDriver.fire(AppDriver.find("124"));
		AppDriver.waitFor(LoginForm.class);
		// Only the first field is filled, so the button must still refuse focus.
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(0), "reader");
		StringItem button = AppDriver.find("42");
		AppDriver.current().focus(button); // a disabled button takes no focus, so no key reaches it
		assertFalse(button.isFocused());
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(1), "wrong");
		AppDriver.fire(AppDriver.find("42"));
		AppDriver.waitFor(AlertForm.class);
		// The alert must show "41", and option 1 must stay signed out.
		AppDriver.find("41");
		assertFalse(OPTIONS.isLoggedIn());
	}

	@Test
	public void signsOutFromSettings() throws Exception {
		signedInAsReader();
		AppDriver.settings();
		// Firing "3" signs out, after which "124" is offered again and OPTIONS reports no sign-in.
		AppDriver.fire(AppDriver.find("3"));
		AppDriver.find("124");
		assertFalse(OPTIONS.isLoggedIn());
	}

	@Test
	public void sharesFromTheDashboardAfterTheLoginPrompt() throws Exception {
		// The recorder is set up before any share is sent, so no share is missed.
		Vector shares = shares();
		signOut();
		AppDriver.dashboard();
		// Sharing while signed out first shows an alert; its OK leads to the login, and after
		// signing in the app goes on to ShareForm.
		AppDriver.pick(COMMANDS.CMD_DASHBOARD_SHARE);
		AppDriver.waitFor(AlertForm.class);
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
		AppDriver.logIn("reader", "secret");
		AppDriver.waitFor(ShareForm.class); // the share goes on
		share(shares);
		Hashtable sent = (Hashtable) shares.lastElement();
		assertEquals("148", sent.get("message"));
		assertEquals("149", sent.get("link"));
		assertEquals("reader", sent.get("user"));
	}

	@Test
	public void sharesSelectedVersesFromTheReader() throws Exception {
		Vector shares = shares();
		signedInAsReader();
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("7"));
		AppDriver.waitFor(BibleReadChapterForm.class);
		// Firing two verses selects both; the message joins their texts, each followed by a
		// newline, and the link names the first verse and the version.
		AppDriver.fire(AppDriver.find("In the first days"));
		AppDriver.fire(AppDriver.find("Then a voice spoke"));
		AppDriver.pick(COMMANDS.CMD_SHARE);
		AppDriver.waitFor(ShareForm.class);
		share(shares);
		Hashtable sent = (Hashtable) shares.lastElement();
		assertEquals("In the first days the land lay quiet under a grey sky.\nThen a voice spoke, and light spread over the hills.\n",
				sent.get("message"));
		assertEquals("http://bible.us/Gen1.1.kjv", sent.get("link"));
		assertEquals("reader", sent.get("user"));
	}

	@Test
	public void helpLinksGoToThePlatform() throws Exception {
		// Taken before the help items are fired, so all three requests are recorded.
		Vector urls = AppDriver.requestedUrls();
		signOut();
		AppDriver.settings();
		// Relies on the help item being the last StringItem on the settings screen.
		AppDriver.fire((StringItem) AppDriver.items(StringItem.class).lastElement()); // help
		AppDriver.waitFor(HelpForm.class);
		AppDriver.fire(AppDriver.find("24"));
		AppDriver.fire(AppDriver.find("25"));
		AppDriver.fire(AppDriver.find("26"));
		waitForCount(urls, 3);
		assertTrue(urls.contains("http://m.reader.example/forgot"));
		assertTrue(urls.contains("http://m.reader.example/resend"));
		assertTrue(urls.contains("http://support.reader.example/java"));
	}


	/**
	 * Writes no server state; the next screen shows the app as signed out.
	 */
	private static void signOut() {
		OPTIONS.setOption(1, new Object[] { null, null, null }); // as Settings does
	}


	/**
	 * Static, so the share context is created once per JVM; HttpServer refuses a second context on
	 * the same path.
	 */
	private static Vector recorded;

	/** The shares the server takes from now on: their parameters and the user of the request. */
	private static Vector shares() {
		if (recorded == null) {
			recorded = new Vector();
			// A more specific path than any shorter context, so HttpServer routes share requests
			// to this new ApiServer with its filter.
			AppDriver.server.createContext("/2.4/users/share.json", new ApiServer()).getFilters().add(new Filter() {
				public void doFilter(HttpExchange ex, Chain chain) throws IOException {
					// The body can be read only once, so it is copied here and then handed on
					// through setStreams; a null output stream leaves the response stream
					// unchanged.
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					InputStream in = ex.getRequestBody();
					for (int b; (b = in.read()) >= 0;) {
						body.write(b);
					}
					String auth = ex.getRequestHeaders().getFirst("Authorization");
					// Skips the six characters of "Basic " and decodes "user:password".
					String user = new String(java.util.Base64.getDecoder().decode(auth.substring(6)), "UTF-8");
					ex.setStreams(new ByteArrayInputStream(body.toByteArray()), null);
					chain.doFilter(ex);
					// Only shares the handler answered with 200 are recorded.
					if (ex.getResponseCode() == 200) {
						Hashtable share = new Hashtable();
						// Splits the form body into name=value pairs and URL-decodes each value;
						// the names are kept as sent.
						String[] params = body.toString("UTF-8").split("&");
						for (int i = 0; i < params.length; i++) {
							share.put(params[i].substring(0, params[i].indexOf('=')), URLDecoder.decode(params[i].substring(params[i].indexOf('=') + 1), "UTF-8"));
						}
						// Keeps the part before the colon, the user name.
						share.put("user", user.substring(0, user.indexOf(':')));
						recorded.addElement(share);
					}
				}

				public String description() {
					return "records the shares the server took";
				}
			});
		}
		return recorded;
	}

	private static void share(Vector shares) throws Exception {
		// Counts from the size before firing, so the wait ends only when this share is recorded.
		int before = shares.size();
		AppDriver.fire(AppDriver.find("131"));
		waitForCount(shares, before + 1);
	}

	private static void signedInAsReader() throws Exception {
		// Signs in through the API to get a real User without going through the screens.
		OPTIONS.setOption(1, new Object[] { "reader", "secret", UsersApi.authenticate(GLOBAL.API_CONNECTION, "reader", "secret") });
	}

	/**
	 * Polls until v holds at least n elements; the label n + " recorded" names the wait.
	 */
	private static void waitForCount(final Vector v, final int n) throws Exception {
		AppDriver.waitUntil(n + " recorded", new Callable<Boolean>() {
			public Boolean call() {
				return v.size() >= n;
			}
		});
	}
}
