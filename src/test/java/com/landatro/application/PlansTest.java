/*
 * Tests the reading-plan screens against the server: browsing the library, starting a plan, paging
 * My plans, reading a day's references, the calendar, catching up, stopping and sharing.
 * Subscriptions for reader are set up and removed directly through ReadingPlanApi, and waits that
 * poll ReadingPlanApi check the server's state after the app acts. The navigation helpers build on
 * one another. myPlans opens the plans tile and signs in if needed, allPlans goes on to the
 * library, details opens one plan, and day1 opens day 1 of plan 1. In these tests plan 1 is
 * "Through the Sample Books", 2 is "Light" and 3 is "Wisdom for the Day".
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.landatro.ReadingPlanApi;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.ShareForm;
import com.landatro.application.views.plans.BiblePlansAllPlansForm;
import com.landatro.application.views.plans.BiblePlansCalendarView;
import com.landatro.application.views.plans.BiblePlansMyPlansForm;
import com.landatro.application.views.plans.BibleReadReferenceForm;
import com.landatro.application.views.plans.BibleReadingPlanDayForm;
import com.landatro.application.views.plans.BibleReadingPlanForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.polish.extensions.item.PlanProgressItem;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.TextField;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlansTest {

	@Test
	public void browsesCategoriesSubCategoriesAndPages() throws Exception {
		allPlans();
		AppDriver.fire(AppDriver.find("Whole Bible"));
		waitShows("Short Readings");
		AppDriver.fire(AppDriver.find("Short Readings"));
		waitShows("Short Reading 4");
		AppDriver.fire(AppDriver.find("97")); // up to Whole Bible
		waitShows("Through the Sample Books");
		AppDriver.fire(AppDriver.find("97")); // up to the root: 26 plans, two pages
		waitShows("Topical");
		AppDriver.pick(COMMANDS.CMD_NEXT_PAGE);
		waitShows("Short Reading 26");
		// Page 2 is the last page, so it offers no next-page command.
		assertTrue(!AppDriver.offered().contains(COMMANDS.CMD_NEXT_PAGE));
		AppDriver.pick(COMMANDS.CMD_PREVIOUS_PAGE);
		waitShows("Light");
	}

	@Test
	public void startsAPlanAfterTheLoginPromptAndShowsItsDetails() throws Exception {
		OPTIONS.setOption(1, new Object[] { null, null, null }); // signed out, as Settings does
		// Plan 2 is unsubscribed first so that its details offer the start button; the error
		// raised when it is not followed is ignored.
		try {
			ReadingPlanApi.unsubscribe(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(2));
		} catch (LandaTroApiException notSubscribed) {
		}
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("6"));
		AppDriver.waitFor(BiblePlansAllPlansForm.class);
		AppDriver.fire(AppDriver.find("Light"));
		AppDriver.waitFor(BibleReadingPlanForm.class);
		AppDriver.find("Three short readings about light.");
		AppDriver.find("http://");
		AppDriver.fire(AppDriver.find("109")); // start
		signInAtThePrompt();
		waitShows("90"); // catch me up: the plan is followed
		// The server now holds a subscription for plan 2, which shows that the start reached it.
		assertNotNull(ReadingPlanApi.view(GLOBAL.API_CONNECTION, "reader", "secret", null, new Integer(2), null).getSubscription());
	}

	@Test
	public void pagesMyPlansWithTheirProgress() throws Exception {
		// Following all 26 plans fills one page of 25 and leaves one plan for page 2.
		for (int id = 1; id <= 26; id++) {
			subscribe(id);
		}
		try {
			myPlans();
			assertEquals(25, AppDriver.items(PlanProgressItem.class).size());
			AppDriver.pick(COMMANDS.CMD_NEXT_PAGE);
			AppDriver.waitUntil("page 2", new Callable<Boolean>() {
				public Boolean call() {
					return AppDriver.items(PlanProgressItem.class).size() == 1;
				}
			});
			assertTrue(AppDriver.offered().contains(COMMANDS.CMD_PREVIOUS_PAGE));
		} finally {
			// Only plans 4 to 26 are dropped afterwards; plans 1 to 3 stay followed, and the other
			// tests subscribe to them anyway.
			for (int id = 4; id <= 26; id++) {
				ReadingPlanApi.unsubscribe(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(id));
			}
		}
	}

	@Test
	public void showsAPlanDayAndTheNextAndPreviousDay() throws Exception {
		day1();
		AppDriver.pick(COMMANDS.CMD_NEXT_DAY);
		waitShows("Genesis 2");
		AppDriver.pick(COMMANDS.CMD_PREVIOUS_DAY);
		waitShows("Genesis 1");
		// Day 1 is the first day, so no previous-day command is offered.
		assertTrue(!AppDriver.offered().contains(COMMANDS.CMD_PREVIOUS_DAY));
	}

	@Test
	public void readsTheDaysReferencesAndMarksThemDoneOnTheServer() throws Exception {
		// The reset clears day 1's completions, so the checks below only pass if this reading
		// marks them.
		ReadingPlanApi.resetSubscription(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(subscribe(1)));
		day1();
		AppDriver.fire(AppDriver.find("Genesis 1"));
		AppDriver.waitFor(BibleReadReferenceForm.class);
		AppDriver.find("In the first days");
		AppDriver.pick(COMMANDS.CMD_NEXT_REFERENCE);
		AppDriver.waitUntil("Psalm 1:1-3", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return AppDriver.current() instanceof BibleReadReferenceForm
						&& ((BibleReadReferenceForm) AppDriver.current()).getTitle().indexOf("Psalm") >= 0;
			}
		});
		// After the first reference is read and the test moves on to Psalm, the server is polled
		// until both of day 1's references are completed.
		AppDriver.waitUntil("both done on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				ReadingPlanDay day = ReadingPlanApi.references(GLOBAL.API_CONNECTION, "reader", "secret", null, new Integer(1), new Integer(1));
				return day.getAdjustedDays().getReference(0).isCompleted() && day.getAdjustedDays().getReference(1).isCompleted();
			}
		});
		AppDriver.pick(COMMANDS.CMD_OPEN_IN_READER);
		AppDriver.waitFor(BibleReadChapterForm.class);
		// Opening day 1 again reloads it, so its two check boxes reflect the server's completions.
		day1();
		Vector boxes = AppDriver.items(ChoiceItem.class);
		assertTrue(((ChoiceItem) boxes.elementAt(0)).isSelected() && ((ChoiceItem) boxes.elementAt(1)).isSelected());
	}

	@Test
	public void opensTheDayPickedInTheCalendar() throws Exception {
		subscribe(1);
		details("Through the Sample Books");
		AppDriver.fire(AppDriver.find("88"));
		AppDriver.waitFor(BiblePlansCalendarView.class);
		AppDriver.key(Canvas.FIRE); // today, the day the plan started
		AppDriver.waitFor(BibleReadingPlanDayForm.class);
		AppDriver.find("Genesis 1");
	}

	@Test
	public void theCalendarOfAPlanNotStartedOpensItsLastDay() throws Exception {
		AppDriver.dashboard(); // the app and its server run
		signedIn();
		try {
			ReadingPlanApi.unsubscribe(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(3));
		} catch (LandaTroApiException notSubscribed) {
		}
		// the phone's clock goes forward an hour tomorrow, between today and the day picked
		TimeZone zone = TimeZone.getDefault();
		// A zone with the same raw offset whose daylight time starts tomorrow at 1:00 and ends at
		// 1:00 on the 1st, six months on. For example, if tomorrow is in month 8, the end month is
		// (8 + 6) % 12 = 2.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		TimeZone.setDefault(new SimpleTimeZone(zone.getRawOffset(), "forward tomorrow", tomorrow.get(Calendar.MONTH),
				tomorrow.get(Calendar.DAY_OF_MONTH), 0, 3600000, (tomorrow.get(Calendar.MONTH) + 6) % 12, 1, 0, 3600000));
		try {
			details("Wisdom for the Day");
			AppDriver.fire(AppDriver.find("88"));
			AppDriver.waitFor(BiblePlansCalendarView.class);
			Calendar last = Calendar.getInstance();
			int month = last.get(Calendar.MONTH);
			last.add(Calendar.DAY_OF_MONTH, 2); // day 3 of 3, today being day 1
			// If day 3 falls in the next month, RIGHT moves the calendar on. For example, with
			// today the 30th of a 31-day month, day 3 is the 1st.
			if (last.get(Calendar.MONTH) != month) {
				AppDriver.key(Canvas.RIGHT);
			}
			// A day number such as 1 also appears inside 11 and 21, so the match must be exact.
			AppDriver.fire(AppDriver.exactly(String.valueOf(last.get(Calendar.DAY_OF_MONTH))));
			AppDriver.waitFor(BibleReadingPlanDayForm.class);
			waitShows("Psalms 2:5-6");
		} finally {
			// The default zone is restored in finally, so later tests are not shifted even if this
			// one fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void catchesUpAndStopsAFollowedPlan() throws Exception {
		Vector read = new Vector();
		read.addElement("Prov.1.1-3");
		// Marking Prov.1.1-3 done on day 1 gives the plan some progress, so catching up is seen to
		// bring it back to 0.
		ReadingPlanApi.updateCompletions(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(subscribe(3)), new Integer(1), read);
		details("Wisdom for the Day");
		AppDriver.fire(AppDriver.find("90")); // catch me up
		AppDriver.waitUntil("reset", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return ReadingPlanApi.view(GLOBAL.API_CONNECTION, "reader", "secret", null, new Integer(3), null).getSubscription().getCompletionPercentage() == 0;
			}
		});
		details("Wisdom for the Day");
		AppDriver.fire(AppDriver.find("114")); // stop
		AppDriver.waitUntil("stopped", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Stopping ends the subscription, so the server's view of plan 3 returns none.
				return ReadingPlanApi.view(GLOBAL.API_CONNECTION, "reader", "secret", null, new Integer(3), null).getSubscription() == null;
			}
		});
	}

	@Test
	public void sharesAPlanAndAPlanDay() throws Exception {
		details("Light");
		AppDriver.fire(AppDriver.find("112"));
		AppDriver.waitFor(ShareForm.class);
		// The second text field holds plan 2's link.
		assertEquals("http://landatro.example/p/2", ((TextField) AppDriver.items(TextField.class).elementAt(1)).getString());
		day1();
		AppDriver.pick(COMMANDS.CMD_SHARE_SCREEN);
		AppDriver.waitFor(ShareForm.class);
		// The day's link is not fixed here, so only a non-empty field is required.
		assertTrue(((TextField) AppDriver.items(TextField.class).elementAt(1)).getString().length() > 0);
	}

	/** Day 1 of the followed plan "Through the Sample Books", through its details' view button. */
	private static void day1() throws Exception {
		subscribe(1);
		details("Through the Sample Books");
		AppDriver.fire(AppDriver.find("115"));
		AppDriver.waitFor(BibleReadingPlanDayForm.class);
		waitShows("Genesis 1");
	}

	/**
	 * The error for a plan that is already followed is ignored, and the id is returned so that
	 * calls nest, as in new Integer(subscribe(1)).
	 */
	private static int subscribe(int id) throws Exception {
		signedIn();
		try {
			ReadingPlanApi.subscribe(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(id));
		} catch (LandaTroApiException alreadySubscribed) {
		}
		return id;
	}

	private static void details(String plan) throws Exception {
		allPlans();
		AppDriver.fire(AppDriver.find(plan));
		AppDriver.waitFor(BibleReadingPlanForm.class);
		// Checks that the details form shows the plan's name.
		AppDriver.find(plan);
	}

	private static void allPlans() throws Exception {
		myPlans();
		AppDriver.pick(COMMANDS.CMD_ALL_PLANS);
		AppDriver.waitFor(BiblePlansAllPlansForm.class);
	}

	private static void signedIn() throws Exception {
		// Goes through myPlans only when signed out, since that is where the login happens.
		if (!OPTIONS.isLoggedIn()) {
			myPlans();
		}
	}

	/** The Plans tile; signed out, My plans from the library and the login prompt first. */
	private static void myPlans() throws Exception {
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("6"));
		// When signed out, the tile opens the library, and My plans then raises the login prompt.
		if (!OPTIONS.isLoggedIn()) {
			AppDriver.waitFor(BiblePlansAllPlansForm.class);
			AppDriver.pick(COMMANDS.CMD_MY_PLANS);
			signInAtThePrompt();
		}
		AppDriver.waitFor(BiblePlansMyPlansForm.class);
		// The wait holds until CMD_ALL_PLANS is offered, so callers can pick it straight away.
		AppDriver.waitUntil("my plans", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.offered().contains(COMMANDS.CMD_ALL_PLANS);
			}
		});
	}

	/**
	 * Unlike the live tests, this variant accepts the prompt without checking its text.
	 */
	private static void signInAtThePrompt() throws Exception {
		AppDriver.waitFor(AlertForm.class);
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
		AppDriver.logIn("reader", "secret");
	}

	/**
	 * find throws AssertionError while the text is missing; catching it returns false, so
	 * waitUntil keeps polling instead of failing on the first try.
	 */
	private static void waitShows(final String text) throws Exception {
		AppDriver.waitUntil(text, new Callable<Boolean>() {
			public Boolean call() {
				try {
					return AppDriver.find(text) != null;
				} catch (AssertionError notYet) {
					return false;
				}
			}
		});
	}
}
