/*
 * Drives the app's live-event screens end to end through AppDriver: the location search, opening
 * an event and each of its entry items, and answering a poll, a question and a prayer request.
 * Private helpers chain the steps. search goes from the dashboard to a rebuilt search form,
 * openEvent signs out and then opens the first result for Springfield, and openItem and back move
 * between the event form and one item form. Each step waits for the next form type before it
 * touches that form's items. Sign-in happens only at the app's own prompt, so the tests also check
 * that the prompt appears while signed out.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landatro.EventItemsApi;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.ShareForm;
import com.landatro.application.views.live.LiveEventForm;
import com.landatro.application.views.live.LiveEventItemForm;
import com.landatro.application.views.live.LiveEventPollResultForm;
import com.landatro.application.views.live.LiveEventSearchForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.polish.extensions.item.LiveEventEntryItem;
import com.landatro.polish.extensions.item.LiveEventLinkItem;
import com.landatro.polish.extensions.item.LiveEventSearchItem;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.TextField;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

public class LiveTest {

	@Test
	public void searchesByLocationShowingTheEventsOrTheNoneFoundText() throws Exception {
		// The first location gives the none-found text and the second gives exactly one result
		// item.
		search("Atlantis");
		AppDriver.find("121");
		search("Springfield");
		// openEvent relies on this single result, because it opens element 0.
		assertEquals(1, AppDriver.items(LiveEventSearchItem.class).size());
		AppDriver.find("Sunday Gathering");
	}

	@Test
	public void opensTheEventAndEachOfItsItems() throws Exception {
		// The vector is taken before anything is fired, and the wait below polls its size, so it
		// collects the URLs that the link items hand to the device, in firing order.
		final Vector messages = AppDriver.requestedUrls();
		openEvent();
		// openItem indexes this list of 12 entries (0 to 11), so every index below depends on the
		// order the server returns.
		assertEquals(12, AppDriver.items(LiveEventEntryItem.class).size());
		openItem(0);
		AppDriver.find("0"); // the event info text (key 0)
		back();
		openItem(2);
		AppDriver.find("The dark does not win.");
		back();
		openItem(1);
		// The reference item opens the chapter reader, and back from there still has to land on
		// the event form.
		AppDriver.fire(AppDriver.find("John 1:3-5"));
		AppDriver.waitFor(BibleReadChapterForm.class);
		AppDriver.find("Life was in him");
		back();
		openItem(4);
		AppDriver.fire((LiveEventLinkItem) AppDriver.items(LiveEventLinkItem.class).elementAt(0));
		back();
		openItem(10);
		AppDriver.fire((LiveEventLinkItem) AppDriver.items(LiveEventLinkItem.class).elementAt(0));
		// The URLs arrive after fire returns, so the test polls until both are recorded instead of
		// checking at once.
		AppDriver.waitUntil("the links handed to the device", new Callable<Boolean>() {
			public Boolean call() {
				return messages.size() == 2;
			}
		});
		assertEquals("http://landatro.example/riverside", messages.elementAt(0));
		assertEquals("http://landatro.example/riverside/give", messages.elementAt(1));
		back();
		openItem(11);
		// Sharing while signed out raises the login prompt first; after the login the share form
		// holds the event text and its link.
		AppDriver.fire(AppDriver.find("147"));
		signInAtThePrompt();
		AppDriver.waitFor(ShareForm.class);
		AppDriver.find("I am at the Sunday Gathering");
		AppDriver.find("http://landatro.example/e/1");
	}

	@Test
	public void answersThePollAfterTheLoginPromptAndShowsTheServersShares() throws Exception {
		// Another user's response is stored first, so after this answer the first two options hold
		// half each (50 and 50) and the third holds 0.
		EventItemsApi.createPollResponse(GLOBAL.API_CONNECTION, 106, "leser", "Genesis 1");
		openEvent();
		openItem(6);
		AppDriver.fire(AppDriver.find("John 1"));
		signInAtThePrompt();
		AppDriver.waitFor(LiveEventPollResultForm.class);
		Vector gauges = AppDriver.items(Gauge.class);
		// The gauge's value is read from its declared field through reflection, which is why
		// setAccessible is needed.
		Field value = Gauge.class.getDeclaredField("value");
		value.setAccessible(true);
		assertEquals(50, value.getInt(gauges.elementAt(0)));
		assertEquals(50, value.getInt(gauges.elementAt(1)));
		assertEquals(0, value.getInt(gauges.elementAt(2)));
		AppDriver.find("1 John 1 50");
		waitNotice("38");
	}

	@Test
	public void answersAQuestionOnlyWithText() throws Exception {
		openEvent();
		openItem(7);
		// Sending with the text field empty shows error 28 and leaves the item form, so the item
		// is opened again before typing.
		AppDriver.fire(AppDriver.find("37"));
		error28();
		openItem(7);
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(0), "Why was the light first?");
		AppDriver.fire(AppDriver.find("37"));
		signInAtThePrompt();
		waitNotice("38");
	}

	@Test
	public void sendsAPrayerRequestOnlyWithEveryField() throws Exception {
		openEvent();
		openItem(8);
		// The form's three text fields are filled in order with the request, a name and an email
		// address; the first try leaves the third empty and gets error 28.
		Vector fields = AppDriver.items(TextField.class);
		AppDriver.type((TextField) fields.elementAt(0), "Pray for my mother");
		AppDriver.type((TextField) fields.elementAt(1), "Anna");
		AppDriver.fire(AppDriver.find("33"));
		error28();
		openItem(8);
		fields = AppDriver.items(TextField.class);
		AppDriver.type((TextField) fields.elementAt(0), "Pray for my mother");
		AppDriver.type((TextField) fields.elementAt(1), "Anna");
		AppDriver.type((TextField) fields.elementAt(2), "anna@example.org");
		AppDriver.fire(AppDriver.find("33"));
		waitNotice("34");
	}

	private static void search(String location) throws Exception {
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("3"));
		AppDriver.waitFor(LiveEventSearchForm.class);
		final TextField field = (TextField) AppDriver.items(TextField.class).elementAt(0);
		AppDriver.type(field, location);
		AppDriver.fire(AppDriver.find("120"));
		// The search rebuilds its form, so the wait is for a search form whose first text field is
		// a new object; checking the class alone would pass at once on the old form.
		AppDriver.waitUntil("the search form built anew", new Callable<Boolean>() {
			public Boolean call() {
				Vector fields = AppDriver.items(TextField.class);
				return AppDriver.current() instanceof LiveEventSearchForm && fields.size() > 0 && fields.elementAt(0) != field;
			}
		});
	}

	/** Signed out, the event found for Springfield. */
	private static void openEvent() throws Exception {
		// Because of this, every test that starts here meets the login prompt at its first
		// signed-in action.
		OPTIONS.setOption(1, new Object[] { null, null, null }); // signed out, as Settings does
		search("Springfield");
		AppDriver.fire((LiveEventSearchItem) AppDriver.items(LiveEventSearchItem.class).elementAt(0));
		AppDriver.waitFor(LiveEventForm.class);
	}

	/**
	 * entry is an index into the event's entry items in screen order; waiting for the event form
	 * first makes the call usable straight after back.
	 */
	private static void openItem(int entry) throws Exception {
		AppDriver.waitFor(LiveEventForm.class);
		AppDriver.fire((LiveEventEntryItem) AppDriver.items(LiveEventEntryItem.class).elementAt(entry));
		AppDriver.waitFor(LiveEventItemForm.class);
	}

	private static void back() throws Exception {
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_BACK);
		AppDriver.waitFor(LiveEventForm.class);
	}

	/** The app's error text for an empty field; the item form is gone after it. */
	private static void error28() throws Exception {
		AppDriver.waitFor(AlertForm.class);
		AppDriver.find("28");
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
	}

	/**
	 * Accepts the alert carrying 150 and signs in as reader; the callers then wait for the screen
	 * that the prompted action leads to.
	 */
	private static void signInAtThePrompt() throws Exception {
		AppDriver.waitFor(AlertForm.class);
		AppDriver.find("150");
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
		AppDriver.logIn("reader", "secret");
	}

	/**
	 * Calling equals on the expected text keeps a null notice false, so the poll goes on instead
	 * of throwing.
	 */
	private static void waitNotice(final String text) throws Exception {
		AppDriver.waitUntil("notice " + text, new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(AppDriver.notice());
			}
		});
	}
}
