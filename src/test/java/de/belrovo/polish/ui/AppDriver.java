package de.belrovo.polish.ui;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.internal.caching.CustomRMSContentStorage;
import com.landatro.application.internal.caching.CustomRMSStorageIndex;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.DashboardForm;
import com.landatro.application.views.LoginForm;
import com.landatro.application.views.settings.SettingsForm;
import com.sun.net.httpserver.HttpServer;

import de.belrovo.polish.content.ContentDescriptor;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.microemu.app.Headless;

import stubserver.ApiServer;

/**
 * Test support: the API server stand-in on a free loopback port and the MIDlet in-process in
 * MicroEmulator's Headless mode, driven as the user's keys and menu would. The app's state is
 * static, so one app runs per JVM (the pom forks one JVM per test class).
 */
public class AppDriver {
	/**
	 * Null until the first dashboard call; it is never cleared, so the app starts only once per
	 * JVM.
	 */
	public static HttpServer server;

	/** Starts the server and the app once per JVM, and goes back to the dashboard. */
	public static DashboardForm dashboard() throws Exception {
		if (server == null) {
			// Port 0 takes a free port; the JAD below tells the app which one.
			server = ApiServer.start(0);
			File jad = File.createTempFile("landatro", ".jad");
			jad.deleteOnExit();
			FileWriter w = new FileWriter(jad);
			w.write("MIDlet-Name: LandaTro Bible\nMIDlet-Vendor: LandaTro\nMIDlet-Version: 1.0.3\n"
					+ "MIDlet-1: LandaTro Bible,,com.landatro.application.midlet.Main\n"
					+ "LandaTro-Api-Server: 127.0.0.1:" + server.getAddress().getPort() + "\n");
			w.close();
			// With the record store in memory, each JVM starts with empty storage, as on a first
			// start.
			Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory",
					"com.landatro.application.midlet.Main", "--propertiesjad", jad.getPath() });
			// the server holds an update notice: dismiss it
			waitFor(AlertForm.class);
			pick(COMMANDS.CMD_NAVIGATION_DISMISS);
		}
		// Back until the dashboard; a form that dropped itself from the back-stack while covered
		// can stay shown off it, and then the back-stack's top is shown again
		for (int i = 0; !(current() instanceof DashboardForm && current() == NAVIGATION_HISTORY.peek()); i++) {
			// 80 passes of 250 ms give up after about 20 seconds.
			if (i == 80) {
				throw new AssertionError("no way back to the dashboard from " + current());
			}
			Thread.sleep(250);
			if (current() != NAVIGATION_HISTORY.peek()) {
				// Every eighth pass, about every two seconds, the back-stack's top is shown again.
				if (i % 8 == 7) {
					NAVIGATION_HISTORY.showDisplayable(NAVIGATION_HISTORY.peek());
				}
			} else if (offered().contains(COMMANDS.CMD_NAVIGATION_BACK)) {
				pick(COMMANDS.CMD_NAVIGATION_BACK);
			}
		}
		return (DashboardForm) waitFor(DashboardForm.class);
	}

	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		// Conditions get 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "; on screen: " + current());
			}
			Thread.sleep(50);
		}
		// The short pause after the condition lets the screen finish its update.
		Thread.sleep(100);
	}

	/** Waits until a screen of the type is on top of the back-stack and shown, and returns it. */
	public static Screen waitFor(final Class type) throws Exception {
		waitUntil(type.getName(), new Callable<Boolean>() {
			public Boolean call() {
				Screen top = NAVIGATION_HISTORY.peek();
				// The screen must be both on top of the back-stack and shown.
				return type.isInstance(top) && current() == top;
			}
		});
		return current();
	}

	public static Screen current() {
		// Null until the app has created its Display.
		return Display.instance == null ? null : Display.instance.getCurrent();
	}

	/** The commands the menu offers now: the screen's and the focused item's. */
	public static Vector offered() {
		Vector commands = new Vector();
		Vector picks = Display.instance.getOfferedCommands();
		for (int i = 0; i < picks.size(); i++) {
			commands.addElement(((Display.Pick) picks.elementAt(i)).command);
		}
		return commands;
	}

	/** Picks the command from the menu, as the user would; fails if the menu does not offer it. */
	public static void pick(Command command) {
		Vector picks = Display.instance.getOfferedCommands();
		for (int i = 0; i < picks.size(); i++) {
			Display.Pick pick = (Display.Pick) picks.elementAt(i);
			// Commands are matched by identity, not by label.
			if (pick.command == command) {
				Display.instance.commandAction(pick, Display.instance);
				return;
			}
		}
		throw new AssertionError("not offered: " + command.label + " on " + current());
	}

	public static String label(Command command) {
		return command.label;
	}

	/** Presses and releases the key of the game action (Canvas.FIRE, LEFT, ...). */
	public static void key(int gameAction) {
		// The key code comes from the display's mapping of the game action.
		int code = Display.instance.getKeyCode(gameAction);
		Display.instance.keyPressed(code);
		Display.instance.keyReleased(code);
	}

	/** Moves the focus to the item and presses FIRE. */
	public static void fire(Item item) {
		current().focus(item);
		key(Canvas.FIRE);
	}

	/** Types the text into the field in the phone's text editor and confirms it. */
	public static void type(TextField field, String text) throws Exception {
		// the emulator switches between the screen and the editor on its own thread
		final javax.microedition.lcdui.Display midp = javax.microedition.lcdui.Display.getDisplay(NAVIGATION_HISTORY.getMIDlet());
		// A field typed just before may still have the editor open, so wait for the screen first.
		waitUntil("the screen back from the editor", new Callable<Boolean>() {
			public Boolean call() {
				return midp.getCurrent() == Display.instance;
			}
		});
		fire(field);
		waitUntil("the text editor", new Callable<Boolean>() {
			public Boolean call() {
				return midp.getCurrent() instanceof TextBox;
			}
		});
		TextBox box = (TextBox) midp.getCurrent();
		box.setString(text);
		// Confirming through the editor's OK hands the text to the field.
		Display.instance.commandAction(Display.EDIT_OK, box);
	}

	/** The text of the notification shown over the screen now, or null. */
	public static String notice() {
		return ScreenInfo.visible ? ((StringItem) ScreenInfo.item).text : null;
	}

	private static Vector urls;

	/** The URLs the app handed to platformRequest since the first call (the emulator reports each one). */
	public static Vector requestedUrls() {
		// One listener only, added on the first call; "URL: " is 5 characters long.
		if (urls == null) {
			urls = new Vector();
			org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
				public void showMessage(int level, String title, String text, Throwable t) {
					if (text != null && text.indexOf("URL: ") >= 0) {
						urls.addElement(text.substring(text.indexOf("URL: ") + 5));
					}
				}
			});
		}
		return urls;
	}

	/** The Settings tile, from the dashboard. */
	public static void settings() throws Exception {
		dashboard();
		fire(find("9"));
		waitFor(SettingsForm.class);
	}

	/** What the app keeps in its record store under the key, read as the next start of the app would. */
	public static Object stored(String key) throws Exception {
		Thread.sleep(300); // the store is written on the event thread
		// A new storage object reads the record store, so only what was written counts.
		return new CustomRMSContentStorage("cacheData", new CustomRMSStorageIndex(Long.MAX_VALUE)).loadContent(new ContentDescriptor(key));
	}

	/** The options as the next start of the app loads them. */
	public static Object[] storedOptions() throws Exception {
		return (Object[]) stored(OPTIONS.PERSISTENCE_KEY);
	}

	/** On the login form: types the user name and password and presses the sign-in button. */
	public static void logIn(String user, String password) throws Exception {
		waitFor(LoginForm.class);
		Vector fields = items(TextField.class);
		type((TextField) fields.elementAt(0), user);
		type((TextField) fields.elementAt(1), password);
		fire(find("42"));
	}

	/** The items of the type on the current screen (frames and nested containers included). */
	public static Vector items(Class type) {
		Vector found = new Vector();
		Screen screen = current();
		// The top frame is searched before the content, so its items come first.
		collect(screen.topFrame, type, found);
		collect(screen.container, type, found);
		return found;
	}

	private static void collect(Item item, Class type, Vector found) {
		// Hidden items and everything inside them are skipped, so they never match.
		if (item == null || !item.visible) {
			return;
		}
		if (type.isInstance(item)) {
			found.addElement(item);
		}
		if (item instanceof Container) {
			Container c = (Container) item;
			for (int i = 0; i < c.size(); i++) {
				collect(c.get(i), type, found);
			}
		}
	}

	/** The first StringItem whose text is the text. */
	public static StringItem exactly(String text) {
		Vector all = items(StringItem.class);
		for (int i = 0; i < all.size(); i++) {
			// Matches the whole text, unlike find.
			if (text.equals(((StringItem) all.elementAt(i)).text)) {
				return (StringItem) all.elementAt(i);
			}
		}
		throw new AssertionError("no item \"" + text + "\" on " + current());
	}

	/** The first StringItem whose text or label contains the text. */
	public static StringItem find(String text) {
		Vector all = items(StringItem.class);
		for (int i = 0; i < all.size(); i++) {
			StringItem s = (StringItem) all.elementAt(i);
			// Text or label containing the text; the first match in screen order wins.
			if ((s.text != null && s.text.indexOf(text) >= 0) || (s.label != null && s.label.indexOf(text) >= 0)) {
				return s;
			}
		}
		throw new AssertionError("no item with \"" + text + "\" on " + current());
	}
}
