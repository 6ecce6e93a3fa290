/*
 * Runs the API classes end to end over HTTP: each test starts its own ApiServer on a free port,
 * points ApiBase at it, and calls the static API methods through one YVConnection. The assertions
 * pin down counts and values that the server's data must produce, such as verse counts, bookmark
 * totals, completion and poll percentages. Most tests chain calls, so a later assertion checks
 * what an earlier call changed on the server.
 */
package com.landatro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landatro.ApiBase;
import com.landatro.BibleApi;
import com.landatro.BookmarksApi;
import com.landatro.EventItemsApi;
import com.landatro.EventsApi;
import com.landatro.LiveApi;
import com.landatro.NotesApi;
import com.landatro.NotificationsApi;
import com.landatro.ReadingPlanApi;
import com.landatro.UsersApi;
import com.landatro.apiextension.networking.YVConnection;
import com.landatro.apiextension.objects.J2MEUpgradeNotification;
import com.landatro.exceptions.LandaTroAuthException;
import com.landatro.internal.BibleApiPrivate;
import com.landatro.internal.Chapter;
import com.landatro.internal.UsersApiPrivate;
import com.landatro.objects.Bookmark;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventItemReference;
import com.landatro.objects.LiveEventPollResultItem;
import com.landatro.objects.Note;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.utils.NotificationsUtil;

import com.sun.net.httpserver.HttpServer;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.ApiServer;

/** Round trips through the app's API classes and YVConnection against the stand-in server. */
public class ApiRoundTripTest {
	/**
	 * USER and PASSWORD are credentials the server accepts; USER_ID 1 is the id that authenticate
	 * returns for them, as usersSignInAndShare asserts.
	 */
	private static final String USER = "reader";
	private static final String PASSWORD = "secret";
	private static final Integer USER_ID = new Integer(1);

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own
	 * connection.
	 */
	private final YVConnection conn = new YVConnection();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the operating system pick a free port; the port actually bound is read back
		// on the next line.
		server = ApiServer.start(0);
		// ApiBase.setServer is static, so every API call in a test reaches this server only
		// because this runs before each test.
		ApiBase.setServer("127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server at once, without waiting for open exchanges, and frees the
		// port for the next test.
		server.stop(0);
	}

	@Test
	public void usersSignInAndShare() throws Exception {
		// Signing in with the e-mail address must give the same user id as USER_ID.
		assertEquals(1, UsersApi.authenticate(conn, "reader@landatro.example", PASSWORD).getId());
		Vector connections = new Vector();
		connections.addElement(UsersApi.CONNECTION_TWITTER);
		// Passes if share throws no exception; nothing it returns is checked.
		UsersApi.share(conn, USER, PASSWORD, "Reading Genesis", "http://landatro.example/p/1", connections);
	}

	@Test
	public void profileUpdateRemovesTwitter() throws Exception {
		// The account first reports a connection in getTwitter; the call on the next line must
		// return the user with it cleared, and a fresh authenticate shows that the server kept the
		// change.
		assertNotNull(UsersApi.authenticate(conn, USER, PASSWORD).getTwitter());
		assertNull(UsersApiPrivate.removeTwitterConnection(conn, USER, PASSWORD).getTwitter());
		assertNull(UsersApi.authenticate(conn, USER, PASSWORD).getTwitter());
	}

	/**
	 * A wrong password must come back as LandaTroAuthException, not as another exception type.
	 */
	@Test(expected = LandaTroAuthException.class)
	public void wrongPasswordEndsInAuthException() throws Exception {
		UsersApi.authenticate(conn, USER, "wrong");
	}

	@Test
	public void notificationsCarryTheUpgradeNotice() throws Exception {
		// The cast holds only if the first notification's content turns into an upgrade
		// notification.
		J2MEUpgradeNotification notice = (J2MEUpgradeNotification) NotificationsUtil.notificationToJ2meNotification(
				NotificationsApi.items(conn, NotificationsApi.TYPE_J2ME, null, new Integer(1)).elementAt(0));
		assertEquals("1.0.4", notice.getUpgradeToVersion());
		// get looks up the upgrade message by its language key; that message must carry text.
		assertNotNull(notice.get("zh_TW").getText());
	}

	@Test
	public void privateBibleApiReadsVersionsAndChapter() throws Exception {
		// getVersions returns a table keyed by version id; the "delut" entry must name "de" as its
		// language.
		assertEquals("de", BibleApiPrivate.getVersions(conn).get("delut").getLanguage().getIso());
		Chapter chapter = BibleApiPrivate.getChapter(conn, "kjv", "Gen.2", BibleApiPrivate.FORMAT_TEXT);
		// Gen.2 holds 6 verses in the server's data, and the next chapter crosses the book
		// boundary into Exodus.
		assertEquals(6, chapter.getVerses().size());
		assertEquals("Exod.1", chapter.getNext().getOsis());
	}

	@Test
	public void bibleApiReadsBooksVersesAndPagesSearch() throws Exception {
		assertEquals(5, BibleApi.getBooks(conn, "delut").size());
		// The range John.1.3-4 gives two verses; index 1 is the second, whose book name comes back
		// in German for this version.
		assertEquals("Johannes", BibleApi.getVerse(conn, "delut", "John.1.3-4").elementAt(1).getReference().getHumanBook());
		// Page 2 of the search: 38 matches with 25 on page 1 leave 13 on page 2.
		assertEquals(38 - 25, BibleApi.search(conn, "the", "kjv", null, null, null, null, 2).getVerses().size());
	}

	@Test
	public void bookmarksAreKeptLabelledAndDeleted() throws Exception {
		// "Gen.1.1-2" becomes two references, and "home, work" becomes two labels, which the next
		// lines count.
		Bookmark bookmark = BookmarksApi.create(conn, USER, PASSWORD, "Gen.1.1-2", "kjv", "Start", "home, work", null);
		assertEquals(2, bookmark.getReferences().size());
		assertEquals(1, BookmarksApi.items(conn, USER_ID, "work", 1).getTotal());
		assertEquals(2, BookmarksApi.labels(conn, USER_ID, 1).getTotal());
		// delete returns true once the server has removed the bookmark.
		assertTrue(BookmarksApi.delete(conn, USER, PASSWORD, new Long(bookmark.getId())));
	}

	@Test
	public void nothingFoundGivesEmptyResult() throws Exception {
		// An empty result must come back as a collection of size 0, not as null or an exception.
		assertEquals(0, BookmarksApi.items(conn, USER_ID, null, 1).size());
		assertEquals(0, ReadingPlanApi.items(conn, USER, PASSWORD, USER_ID, 1).size());
	}

	@Test
	public void notesAreCreatedFoundByVerseAndDeleted() throws Exception {
		Note note = ApiBase.getApiFactory().newNote();
		note.setTitle("On light");
		note.setContentYvml("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<yv-note>Light came first</yv-note>");
		note.setUserStatus("public");
		note.setVersion("kjv");
		note.getReferences().addElement(ApiBase.getApiFactory().newReference("Gen.1.2", "Genesis"));
		// The server derives the content text from the body of the yv-note element, which the next
		// line checks.
		Note created = NotesApi.create(conn, USER, PASSWORD, note, null);
		assertEquals("Light came first", created.getContentText());
		created.setTitle("On light, again");
		NotesApi.update(conn, USER, PASSWORD, created, null);
		// The cast to Integer picks the items overload; the range Gen.1.1-3 finds the note on
		// Gen.1.2, which now has its updated title.
		assertEquals("On light, again", ((Note) NotesApi.items(conn, (Integer) null, "Gen.1.1-3", 1).elementAt(0)).getTitle());
		assertTrue(NotesApi.delete(conn, USER, PASSWORD, created.getId()));
	}

	@Test
	public void readingPlanIsSubscribedReadAndCompleted() throws Exception {
		assertEquals(2, ReadingPlanApi.library(conn, null, 1).getCategory().size());
		Integer plan = new Integer(2);
		ReadingPlanApi.subscribe(conn, USER, PASSWORD, plan);
		// Day 1 of the plan that was just subscribed; isSubscribed must report the new
		// subscription.
		ReadingPlanDay day = ReadingPlanApi.references(conn, USER, PASSWORD, USER_ID, plan, new Integer(1));
		assertTrue(day.isSubscribed());
		Vector done = new Vector();
		// Marks only the first reference of day 1 as done.
		done.addElement(day.getAdjustedDays().getReference(0).getReference().getOsis());
		assertTrue(ReadingPlanApi.updateCompletions(conn, USER, PASSWORD, plan, new Integer(1), done));
		// one of the plan's four readings is done
		assertEquals(25, (int) ReadingPlanApi.view(conn, USER, PASSWORD, USER_ID, plan, null).getSubscription().getCompletionPercentage());
		// resetSubscription returns the subscription with no completions, so 0 percent.
		assertEquals(0, (int) ReadingPlanApi.resetSubscription(conn, USER, PASSWORD, plan).getCompletionPercentage());
		assertTrue(ReadingPlanApi.unsubscribe(conn, USER, PASSWORD, plan));
	}

	@Test
	public void liveEventsAreFoundByPlaceAndViewed() throws Exception {
		// The search term is lower case while the city comes back capitalised, so the match must
		// not depend on case.
		assertEquals("Hamburg", ((LiveEvent) LiveApi.search(conn, "hamburg").elementAt(0)).getGroupLocation().getCity());
		LiveEvent event = EventsApi.view(conn, 1);
		assertEquals(11, event.getItems().size());
		// The cast assumes the first of the 11 items is a reference item; it carries 3 verses.
		assertEquals(3, ((LiveEventItemReference) event.getItems().elementAt(0)).getVerses().size());
	}

	@Test
	public void eventItemResponsesAreTallied() throws Exception {
		// User "reader" votes twice on poll 106 and "leser" once; the tally read afterwards must
		// show 100 percent for its third answer.
		assertTrue(EventItemsApi.createPollResponse(conn, 106, "reader", "John 1"));
		assertTrue(EventItemsApi.createPollResponse(conn, 106, "leser", "Psalm 1"));
		assertTrue(EventItemsApi.createPollResponse(conn, 106, "reader", "Psalm 1"));
		LiveEventPollResultItem result = EventItemsApi.viewPollResults(conn, 106);
		assertEquals(100, (int) ((LiveEventPollResultItem.PollResponse) result.getResponses().elementAt(2)).getPercentage());
		assertTrue(EventItemsApi.createQAResponse(conn, 107, "reader", "Why six jars?"));
		// Passes null for one of the prayer arguments; the server must still accept the response.
		assertTrue(EventItemsApi.createPrayerResponse(conn, 108, "Ruth", null, "For my family"));
	}
}
