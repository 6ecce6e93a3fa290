/*
 * Tests About and the settings: the low-light switch, the language choice and the update notice.
 * Results are checked through the stored options, read as a next start would load them, and
 * through the URLs handed to the platform, which are collected from the first requestedUrls call
 * on. Notices are fetched by queuing event 200044, as the start does. The notice test therefore
 * needs the server to still hold an update notice.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landatro.ApiBase;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.NotificationManager;
import com.landatro.application.views.AboutForm;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.DashboardForm;
import com.landatro.application.views.notifications.UpdateNotificationForm;
import com.landatro.application.views.settings.SettingsForm;
import com.landatro.application.views.settings.SettingsLanguageForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.NotificationCollection;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.StyleSheet;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

public class SettingsTest {

	@Test
	public void aboutShowsTheVersionAndOpensItsLink() throws Exception {
		// requestedUrls is called before acting, so its listener is in place when the link opens.
		final Vector urls = AppDriver.requestedUrls();
		AppDriver.dashboard();
		AppDriver.pick(COMMANDS.CMD_DASHBOARD_ABOUT);
		AppDriver.waitFor(AboutForm.class);
		AppDriver.find("0 1.0.3.2239"); // the version text (key 0 with the version; no translations ship)
		AppDriver.fire(AppDriver.find("11"));
		AppDriver.waitUntil("the link", new Callable<Boolean>() {
			public Boolean call() {
				// The requested URL is the numbered text itself, since no translations ship.
				return urls.contains("12");
			}
		});
	}

	@Test
	public void lowLightSwitchesTheColoursAndIsStored() throws Exception {
		// The list item style's font colour is the probe: low light must change it, and turning it
		// off must restore the exact value.
		int day = StyleSheet.list_itemStyle.getFontColor();
		toggleLowLight();
		assertTrue(day != StyleSheet.list_itemStyle.getFontColor());
		assertEquals(Boolean.TRUE, AppDriver.storedOptions()[OPTIONS.KEY_LOW_LIGHT]);
		toggleLowLight();
		assertEquals(day, StyleSheet.list_itemStyle.getFontColor());
		assertEquals(Boolean.FALSE, AppDriver.storedOptions()[OPTIONS.KEY_LOW_LIGHT]);
	}

	@Test
	public void languageIsStoredSetForTheApiAndResetsTheReadingPosition() throws Exception {
		AppDriver.settings();
		AppDriver.fire(AppDriver.find("123"));
		AppDriver.waitFor(SettingsLanguageForm.class);
		COMMANDS.CMD_BOOKMARKS_EDIT.setLabel("Edit"); // as the language before left it
		AppDriver.fire(AppDriver.find("Deutsch"));
		AppDriver.waitFor(SettingsForm.class);
		assertEquals("216", AppDriver.label(COMMANDS.CMD_BOOKMARKS_EDIT)); // relabelled in the new language
		assertEquals("de", AppDriver.storedOptions()[OPTIONS.KEY_LANGUAGE]);
		// ApiBase's locale follows the choice, so later API requests use the new language.
		assertEquals("de", ApiBase.getLocale());
		Bookmark position = (Bookmark) AppDriver.storedOptions()[OPTIONS.KEY_LAST_READER_BOOKMARK];
		// Changing language also moves the stored reading position to a version in that language.
		assertEquals("delut", position.getVersion());
		AppDriver.find("123"); // the texts stay numbered: no translations ship
	}

	@Test
	public void updateNoticeShowsDismissesAndStaysAwayWhenTicked() throws Exception {
		final Vector urls = AppDriver.requestedUrls();
		requestNotifications();
		AppDriver.fire(AppDriver.find("78")); // show
		AppDriver.waitFor(UpdateNotificationForm.class);
		// The size is taken before the press, so only a URL added by this press ends the wait.
		final int before = urls.size();
		AppDriver.fire(AppDriver.find("79"));
		AppDriver.waitUntil("the download link", new Callable<Boolean>() {
			public Boolean call() {
				return urls.size() > before;
			}
		});
		assertTrue(urls.lastElement().toString().startsWith("http://landatro.example/j2me/download")); // in the app's language
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_DISMISS);
		AppDriver.waitFor(DashboardForm.class);

		requestNotifications();
		AppDriver.fire((ChoiceItem) AppDriver.items(ChoiceItem.class).elementAt(0)); // don't show again
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_DISMISS);
		AppDriver.waitFor(DashboardForm.class);

		// The collection is held by reference, so the wait ends when a new fetch replaces it;
		// after that, no notice should be pushed over the dashboard.
		final NotificationCollection shown = NotificationManager.getInstance().getCollection();
		EVENT_SYSTEM.queueEvent(200044, 2); // as the next start does
		AppDriver.waitUntil("the notices", new Callable<Boolean>() {
			public Boolean call() {
				return NotificationManager.getInstance().getCollection() != shown;
			}
		});
		// The pause gives a notice time to appear before the navigation history is checked.
		Thread.sleep(300);
		assertTrue(NAVIGATION_HISTORY.peek() instanceof DashboardForm);
		// The ticked box stores the notice's version text in the do-not-show list of the stored
		// options.
		assertTrue(((de.belrovo.polish.util.ArrayList) AppDriver.storedOptions()[OPTIONS.KEY_DO_NOT_SHOW_AGAIN]).indexOf("1.0.4") >= 0);
	}

	/**
	 * Goes to the dashboard first, so the alert that follows comes from this event.
	 */
	private static void requestNotifications() throws Exception {
		AppDriver.dashboard();
		EVENT_SYSTEM.queueEvent(200044, 2); // as the start does
		AppDriver.waitFor(AlertForm.class);
	}


	/**
	 * The first choice item on the settings form is the low-light switch, and changing it returns
	 * to the dashboard.
	 */
	private static void toggleLowLight() throws Exception {
		AppDriver.settings();
		AppDriver.fire((ChoiceItem) AppDriver.items(ChoiceItem.class).elementAt(0));
		AppDriver.waitFor(DashboardForm.class);
	}

	/** The options as the next start loads them from the app's record store. */
}
