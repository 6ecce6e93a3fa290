/*
 * Answers request events from the shared event system by calling the remote API wrappers and
 * queuing reply events. The constructor registers the instance as a listener, and processEvent
 * dispatches on the event type. Small requests are handled inline, and the rest go to public
 * handler methods. Most authenticated calls read the {social id, password or description, User}
 * triple stored under OPTIONS.KEY_USERNAME_PASSWORD_USER. Some results travel as the reply
 * payload, while others are first written into singleton managers and the reply, often without a
 * payload, tells listeners to read them there. Some handlers chain work by calling each other or
 * by queuing a new request event that comes back through processEvent.
 */
package com.landatro.application.controllers.data;

import com.landatro.BibleApi;
import com.landatro.BookmarksApi;
import com.landatro.EventItemsApi;
import com.landatro.EventsApi;
import com.landatro.LiveApi;
import com.landatro.NotesApi;
import com.landatro.NotificationsApi;
import com.landatro.ReadingPlanApi;
import com.landatro.UsersApi;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReferenceManager;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.model.LiveManager;
import com.landatro.application.model.NotificationManager;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.model.SearchManager;
import com.landatro.application.model.plans.ReadingPlansDescriptor;
import com.landatro.application.views.core.Notification;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.internal.BibleApiPrivate;
import com.landatro.internal.Chapter;
import com.landatro.objects.BibleSearchResult;
import com.landatro.objects.Book;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabelCollection;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventCollection;
import com.landatro.objects.LiveEventPollResultItem;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.objects.NotificationCollection;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanAdjustedDayCollection;
import com.landatro.objects.ReadingPlanCollection;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.ReadingPlanSubscription;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.User;
import com.landatro.objects.VerseCollection;
import com.landatro.objects.Version;
import com.landatro.objects.VersionCollection;
import com.landatro.utils.ExceptionUtil;

import de.belrovo.polish.util.Locale;
import de.belrovo.polish.util.TextUtil;

import java.util.Vector;

/**
 * Event-driven bridge between the UI and the API wrappers. Each request event type maps to one
 * blocking API call, and the result is queued back as a reply event. Replies are usually queued
 * with priority argument ASYNC_EVENT, and errors are queued as EXCEPTION_ENCOUNTERED.
 */
public class NetworkingController implements EventListener
{
	/**
	 * Suffix that ExceptionUtil.addErrorMessage attaches to API exceptions caught in processEvent;
	 * other throwables are wrapped without it.
	 */
	public static final String NETWORKING_ERROR = "(10001)";
	
	/**
	 * Registering in the constructor is what connects this controller to the event system; no
	 * unregistration is shown, so the instance keeps receiving events once built.
	 */
	public NetworkingController()
	{
		EVENT_SYSTEM.registerListener(this);
	}
	
	/**
	 * Every API exception is turned into an EXCEPTION_ENCOUNTERED event instead of being rethrown. The caller
	 * therefore never sees a failure directly and must listen for EXCEPTION_ENCOUNTERED.
	 */
	public void processEvent(Event event)
	{
		// Event types not listed in the switch match no case and are ignored without any reply.
		try
		{
			// Each case reads its payload by a fixed cast, so a sender must build the payload with
			// exactly the types and array slots the case expects; a mismatch throws
			// ClassCastException and comes back as EXCEPTION_ENCOUNTERED.
			switch(event.getType())
			{
				// This reply goes out as BE_RECEIVED_BIBLE_LANGUAGES while the sibling request BE_REQUEST_BIBLE_VERSIONS replies with
				// BE_RECEIVED_BIBLE_VERSIONS. Listeners must match on the exact IDs used here.
				case EVENTS.BE_REQUEST_BIBLE_LANGUAGES:
					// Both the languages request and the versions request fetch the same version
					// list through BibleApiPrivate.getVersions; only the reply type differs.
					VersionCollection versionCollectionResult = BibleApiPrivate.getVersions(GLOBAL.API_CONNECTION);
					
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BIBLE_LANGUAGES, EVENT_SYSTEM.ASYNC_EVENT, versionCollectionResult);
					break;
				
				case EVENTS.BE_REQUEST_BIBLE_VERSIONS:
					versionCollectionResult = BibleApiPrivate.getVersions(GLOBAL.API_CONNECTION);
					
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BIBLE_VERSIONS, EVENT_SYSTEM.ASYNC_EVENT, versionCollectionResult);
					break;
					
				case EVENTS.BE_REQUEST_BIBLE_BOOKS:
					// The payload is the Version whose abbreviation selects the book list.
					Version baseVersion = (Version) event.getPayload();
					BookCollection bookCollectionResult = BibleApi.getBooks(GLOBAL.API_CONNECTION, baseVersion.getAbbreviation());
					
					// The reply pairs the books with the Version they were fetched for, so a
					// listener can tell which version the list belongs to.
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BIBLE_BOOKS, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{bookCollectionResult, baseVersion});
					break;
					
				case EVENTS.BE_REQUEST_BIBLE_BOOK_CHAPTER:
					// Payload layout is {Integer chapter number, Book, Version}.
					Object[] payload = (Object[])event.getPayload();
					Integer chapterNr = (Integer) payload[0];
					Book baseBook = (Book) payload[1];
					Version chapterVersion = (Version) payload[2];
					// The chapter id joins the book abbreviation and the chapter number with a
					// dot; for a book abbreviation "gen" and chapter 3 it is "gen.3".
					Chapter chapterResult = BibleApiPrivate.getChapter(GLOBAL.API_CONNECTION, chapterVersion.getAbbreviation(), baseBook.getAbbreviation() + "." + chapterNr.toString(), BibleApiPrivate.FORMAT_TEXT);
					// The reply echoes the request values after the chapter as {Chapter, chapter
					// number, Book, Version}, so the listener needs no state of its own to place
					// the text.
					Object[] result = new Object[]{chapterResult, chapterNr, baseBook, chapterVersion};
					
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT, result);
					break;
				
				case EVENTS.BE_REQUEST_AUTHENTICATE_USER:
					// Payload layout is {String username, String password}.
					Object[] credentials = (Object[])event.getPayload();
					String username = (String) credentials[0];
					String password = (String) credentials[1]; 
					User user = null;
					
					// Any authentication failure is swallowed here, so this request never produces
					// EXCEPTION_ENCOUNTERED; a failed login shows up only as a null User in the
					// reply.
					try
					{
						user = UsersApi.authenticate(GLOBAL.API_CONNECTION, username, password);
					}
					catch(Exception ex)
					{}
					
					// This reply is queued through the overload without the ASYNC_EVENT argument,
					// and it carries the credentials alongside the User so the listener has the
					// full set it was given.
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_AUTHENTICATE_USER, new Object[]{username, password, user});
					break;
				
				case EVENTS.BE_REQUEST_BOOKMARKS:
					BookmarkCollection bookmarksResult = null;
					// A null payload leaves the page null, and that null is handed straight to
					// BookmarksApi.items.
					Integer page = null;
					
					if(event.getPayload() != null)
						page = (Integer)event.getPayload();
					
					// KEY_USERNAME_PASSWORD_USER holds {social id, password or description, User}. The user may be
					// null here, in which case userId stays null.
					User storedUser = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
					// A missing stored user gives a null user id, which is passed on unchanged to
					// the bookmarks call.
					Integer userId = null;
					
					if(storedUser != null)
						userId = new Integer(storedUser.getId());
					
					String currentFilter = null;
							
					// The label filter comes from BookmarksManager's current selection; with no
					// filter selected, currentFilter stays null and the list is not narrowed by
					// label.
					if(BookmarksManager.getInstance().getCurrentLabelFilter() != null)
						currentFilter = BookmarksManager.getInstance().getCurrentLabelFilter().getLabel();
						
					bookmarksResult = BookmarksApi.items(GLOBAL.API_CONNECTION, userId, currentFilter, page);
						
					// The reply carries {page, bookmarks}, with the page echoed so the listener
					// can place the results.
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{page, bookmarksResult});
					break;
					
				case EVENTS.BE_DELETE_BOOKMARK:
					// Credentials come from slots 0 and 1 of the stored triple, and the payload is
					// the Bookmark to delete.
					String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
					String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
					Bookmark deleteBookmark = (Bookmark)event.getPayload();
					
					boolean deleted = BookmarksApi.delete(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, new Long(deleteBookmark.getId()));
					
					// When the API reports false, no notification is shown and no reply event is
					// queued, so callers hear nothing.
					if(deleted == false)
						break;
					
					// Success is reported to the user directly as a Notification over the screen
					// on top of the navigation history, and no reply event is queued.
					Notification.show(Locale.get(15), NAVIGATION_HISTORY.peek());
					
					break;
					
				case EVENTS.BE_ADD_TO_BOOKMARKS:
					social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
					passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
					// This list is filled only by the third payload shape below; the other two
					// branches leave it empty.
					ReferenceCollection osisList = new ReferenceCollection();
					
					// Three payload shapes are accepted: a BookmarkCollection, a single Bookmark,
					// or {String version, Reference[]}. None of the branches queues a reply event.
					if(event.getPayload() instanceof BookmarkCollection)
					{
						BookmarkCollection bookmarks = (BookmarkCollection)event.getPayload();
						
						// Bookmarks are created one API call at a time; if a call fails midway,
						// the exception leaves the loop and the ones already created stay on the
						// server.
						for(int i = 0; i < bookmarks.size(); i ++)
						{
							Bookmark temp = (Bookmark)bookmarks.elementAt(i);

							BookmarksApi.create(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, temp);
						}
						
						break;
					}
					else if(event.getPayload() instanceof Bookmark)
					{
						Bookmark bookmark = (Bookmark)event.getPayload();
						
						// A new bookmark (id 0) is created; one with an id is an edit and is updated.
						if(bookmark.getId() <= 0)
						{
							BookmarksApi.create(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, bookmark);
							break;
						}
						
						BookmarksApi.update(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, bookmark);
						break;
					}
					
					// Any payload that is neither a BookmarkCollection nor a Bookmark must be
					// {String version, Reference[]}, otherwise this cast throws.
					Object[] bookmarkPayload = (Object[])event.getPayload();
					String version = (String)bookmarkPayload[0];
					Reference[] osis = (Reference[])bookmarkPayload[1];
					
					for(int i = 0; i < osis.length; i ++)
						osisList.addElement(osis[i]);
					
					// All references are merged through ReferenceCollection.toOsis into one osis
					// value, so several references become a single bookmark.
					Bookmark bookmark = new Bookmark(version, osisList.toOsis());
					
					BookmarksApi.create(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, bookmark);
					
					break;
				
				case EVENTS.BE_SHARE_CONTENT:
					social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
					passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
					// Payload layout is {String, String, Vector}; the three values are passed in
					// that order to UsersApi.share and no reply is queued.
					Object[] formParams = (Object[])event.getPayload();
					
					UsersApi.share(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, (String)formParams[0], (String)formParams[1], (Vector)formParams[2]);
					
					break;
					
				case EVENTS.BE_PLANS_REQUEST_CATEGORY_DETAILS:
					handleRequestPlanCategoryDetails(event);
					
					break;
				
				case EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DAY:
					// Payload layout is {ReadingPlan, Integer day number}, and only the plan's id
					// is read, which lets handleUpdatePlanCompletion send a plan that holds just
					// the id.
					Object[] planDayRequest = (Object[])event.getPayload();
					ReadingPlan plan = (ReadingPlan)planDayRequest[0];
					Integer dayNo = (Integer)planDayRequest[1];
					
					social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
					passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
					
					storedUser = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
					// The user id is reset here because the variable is shared with the bookmarks
					// case; with no stored user it stays null.
					userId = null;
					
					if(storedUser != null)
						userId = new Integer(storedUser.getId());
					
					ReadingPlanDay readingPlanDay = ReadingPlanApi.references(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, userId, new Integer(plan.getId()), dayNo);
					BibleReferenceManager bibleReferenceManager = BibleReferenceManager.getInstance();
					
					// The day is stored in BibleReferenceManager before the reply is queued, so
					// listeners that read the manager see the new day.
					bibleReferenceManager.setReadingPlanDay(readingPlanDay);
					EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_READING_PLAN_DAY, EVENT_SYSTEM.ASYNC_EVENT, readingPlanDay);
					break;
					
				case EVENTS.BE_REQUEST_REFERENCE:
					handleBeRequestReference(event);
					
					break;
									
				case EVENTS.BE_REQUEST_MY_PLANS:
					handleRequestMyPlans(event);
					
					break;
				
				case EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DETAILS:
					// The details are requested with the plan object as given, and the reply is
					// BE_RECEIVED_READING_PLAN.
					plan = (ReadingPlan)event.getPayload();
					
					handleRequestIndividualPlanDetails(plan);
					
					break;
					
				case EVENTS.BE_RESET_SUBSCRIPTION:
					handleResetSubscription(event);
					
					break;
				
				case EVENTS.BE_SUBSCRIBE_TO_PLAN:
					handleSubscribeToPlan(event);
					
					break;
					
				case EVENTS.BE_UNSUBSCRIBE_FROM_PLAN:
					handleUnsubscribeFromPlan(event);
					
					break;
				
				case EVENTS.BE_UPDATE_PLAN_COMPLETION:
					handleUpdatePlanCompletion(event);
					
					break;
					
				case EVENTS.BE_REQUEST_SEARCH_RESULTS:
					handleRequestSearchResults(event);
					
					break;
				
				case EVENTS.BE_REQUEST_MY_NOTES:
					handleRequestMyNotes(event);
					
					break;
					
				case EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE:
					handeRequestPublicNotesForReference(event);
					
					break;
				
				case EVENTS.BE_REQUEST_LIVE_SEARCH_RESULTS:
					handleRequestLiveSearchResults(event);
					
					break;
				
				case EVENTS.BE_REQUEST_LIVE_EVENT:
					handleRequestLiveEvent(event);
					
					break;
				
				case EVENTS.BE_SUBMIT_PRAYER_RESPONSE:
					handleSubmitLivePrayerResponse(event);
					
					break;
					
				case EVENTS.BE_SUBMIT_QA_RESPONSE:
					handleSubmitLiveQAResponse(event);
					
					break;
					
				case EVENTS.BE_SUBMIT_POLL_RESPONSE:
					handleSubmitLivePollResponse(event);
					
					break;
				
				case EVENTS.BE_REQUEST_NOTIFICATIONS:
					handleNotificationRequest(event);
					
					break;
				
				case EVENTS.BE_SAVE_NOTE:
					handleSaveNote(event);
					
					break;
					
				case EVENTS.BE_DELETE_NOTE:
					handleDeleteNote(event);
					
					break;
				
				case EVENTS.BE_REQUEST_BOOKMARKS_LABELS:
					handleRequestBookmarksLabels(event);
					
					break;
			}
		}
		catch(LandaTroApiException ex)
		{
			// API exceptions keep their own details and get the NETWORKING_ERROR suffix added.
			EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, ExceptionUtil.addErrorMessage(ex, NetworkingController.NETWORKING_ERROR));
		}
		catch(Throwable t)
		{
			// Any other throwable, including ClassCastException or NullPointerException from a
			// badly shaped payload, is wrapped in a new API exception so listeners always receive
			// the same type.
			EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, new LandaTroApiException(t));
		}
	}
	
	/**
	 * The payload is the page number. The stored User is dereferenced without a null check, so
	 * with no stored user the resulting NullPointerException goes to processEvent's Throwable
	 * branch.
	 */
	public void handleRequestBookmarksLabels(Event event) throws LandaTroApiException
	{
		Integer page = (Integer)event.getPayload();
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		BookmarkLabelCollection bookmarkLabelCollection = BookmarksApi.labels(GLOBAL.API_CONNECTION, new Integer(user.getId()), page);
		
		// The reply carries {page, labels}.
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_BOOKMARKS_LABELS, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{page, bookmarkLabelCollection});
	}
	
	public void handleDeleteNote(Event event) throws LandaTroApiException
	{
		// The payload is the Note to delete, and only its id is sent to the API.
		Note payloadNote = (Note)event.getPayload();
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		
		NotesApi.delete(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, payloadNote.getId());
		// The reply echoes the note that was passed in, not a server copy, and keeps the request's
		// context so the sender can match the confirmation.
		EVENT_SYSTEM.queueEvent(EVENTS.BE_CONFIRMATION_DELETE_NOTE, event.getContext(), EVENT_SYSTEM.ASYNC_EVENT, payloadNote);
	}
	
	/**
	 * An id of 0 marks a new note and is created, with reply BE_CONFIRMATION_CREATE_NOTE. Any other id is updated, with
	 * reply BE_CONFIRMATION_SAVE_NOTE.
	 */
	public void handleSaveNote(Event event) throws LandaTroApiException
	{
		Note payloadNote = (Note)event.getPayload();
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		
		// The note text is wrapped in a YVML document, with "&", "<" and ">" escaped so that any
		// text stays text.
		String text = TextUtil.replace(TextUtil.replace(TextUtil.replace(payloadNote.getContentText(), "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
		String YVML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE yv-note SYSTEM \"http://api.landatro.com/pub/yvml_1_0.dtd\">\n<yv-note>"+text+"</yv-note>";
		// This changes the caller's Note object itself before either API call is made.
		payloadNote.setContentYvml(YVML);
		
		Note result = null;
		
		// The reply in both branches is the Note returned by the API and keeps the request's
		// context.
		if(payloadNote.getId() == 0)
		{
			result = NotesApi.create(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, payloadNote, null);
			EVENT_SYSTEM.queueEvent(EVENTS.BE_CONFIRMATION_CREATE_NOTE, event.getContext(), EVENT_SYSTEM.ASYNC_EVENT, result);
		}
		else
		{
			result = NotesApi.update(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, payloadNote, null);
			EVENT_SYSTEM.queueEvent(EVENTS.BE_CONFIRMATION_SAVE_NOTE, event.getContext(), EVENT_SYSTEM.ASYNC_EVENT, result);
		}
	}
	
	public void handeRequestPublicNotesForReference(Event event) throws LandaTroApiException
	{
		// Payload layout is {Integer page, Reference or ReferenceCollection}; a single Reference
		// is wrapped into a collection so the API call always gets a collection.
		Object[] payload = (Object[])event.getPayload();
		Integer page = (Integer)payload[0];
		
		NoteCollection results = null;
		ReferenceCollection references = new ReferenceCollection();
		
		if(payload[1] instanceof Reference)
			references.addElement((Reference)payload[1]);
		else
			references.addAll((ReferenceCollection)payload[1]);
		
		try
		{
			results = NotesApi.items(GLOBAL.API_CONNECTION, null, references, page.intValue());
		}
		catch(LandaTroApiException ex)
		{
			// A 404 status is treated as an empty result rather than an error, and any other
			// status is rethrown to processEvent.
			if(ex.getStatusCode() != 404)
				throw ex;
			else
				results = new NoteCollection();
		}
		
		// The reply carries {page, references, notes}, with the references in their collection
		// form even when a single Reference was sent.
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_PUBLIC_NOTES_FOR_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{page, references, results});
	}
	
	public void handleRequestMyNotes(Event event) throws LandaTroApiException
	{
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		// With no stored user the user id stays null and is passed on as null.
		Integer userId = null;
		
		if(user != null)
			userId = new Integer(user.getId());
		
		// Payload layout is {Integer page, ReferenceCollection, String mode}.
		Object[] payload = (Object[])event.getPayload();
		Integer page = (Integer)payload[0];
		ReferenceCollection references = (ReferenceCollection)payload[1];
		String mode = (String)payload[2];
		
		NoteCollection result = null;
		
		try
		{
			result = NotesApi.items(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, userId, references, page.intValue(), mode);
		}
		catch(LandaTroApiException ex)
		{
			// A 404 status becomes an empty NoteCollection, so an empty list and a missing list
			// look the same to listeners.
			if(ex.getStatusCode() != 404)
				throw ex;
			else
				result = new NoteCollection();
		}
		
		// The reply echoes page, references and mode ahead of the notes so the listener can tell
		// which query they answer.
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{page, references, mode, result});
	}
	
	public void handleRequestSearchResults(Event event) throws LandaTroApiException
	{
		// Payload layout is {String query, Version, Integer page}.
		Object[] payload = (Object[])event.getPayload();
		String query = (String)payload[0];
		Version version = (Version)payload[1];
		Integer page = (Integer)payload[2];
		BibleSearchResult results = null;
		
		try
		{
			results = BibleApi.search(GLOBAL.API_CONNECTION, query, version.getAbbreviation(), null, null, null, null, page.intValue());
		}
		catch(LandaTroApiException ex)
		{
			// A 404 status becomes an empty BibleSearchResult, and any other status is rethrown.
			if(ex.getStatusCode() != 404)
				throw ex;
			else
				results = new BibleSearchResult();
		}
		
		SearchManager searchManager = SearchManager.getInstance();
		
		// The query, page and results go into SearchManager before the reply, which has no
		// payload, so listeners must read them from the manager.
		searchManager.setQuery(query);
		searchManager.setPage(page);
		searchManager.setResults(results);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_SEARCH_RESULTS, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	/**
	 * After the completions are saved, the day is re-requested through event BE_REQUEST_INDIVIDUAL_PLAN_DAY with a plan
	 * that holds only the id. This refreshes the day state from the server.
	 */
	public void handleUpdatePlanCompletion(Event event) throws LandaTroApiException
	{
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		// Payload layout is {Integer plan id, Integer day number, Vector of references}.
		Object[] payload = (Object[])event.getPayload();
		Integer planID = (Integer)payload[0];
		Integer dayNo = (Integer)payload[1];
		Vector references = (Vector)payload[2];
		
		ReadingPlanApi.updateCompletions(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, planID, dayNo, references);
		ReadingPlan tempPlan = new ReadingPlan();
		
		tempPlan.setId(planID);
		
		// Only the id is read by the BE_REQUEST_INDIVIDUAL_PLAN_DAY case, so this bare plan is
		// enough; for plan id 42 and day 3 the queued payload is {plan with id 42, 3}.
		EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DAY, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{tempPlan, dayNo});
	}
		
	/**
	 * After unsubscribing, the plan details are fetched again, so the reply BE_RECEIVED_READING_PLAN reflects the
	 * new state.
	 */
	public void handleUnsubscribeFromPlan(Event event) throws LandaTroApiException
	{
		ReadingPlan tempPlan = (ReadingPlan)event.getPayload();
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		// Only the plan id is sent to unsubscribe; the same plan object is then handed to the
		// details fetch below.
		Integer planID = new Integer(tempPlan.getId());
		
		ReadingPlanApi.unsubscribe(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, planID);
		
		handleRequestIndividualPlanDetails(tempPlan);
	}
	
	public void handleSubscribeToPlan(Event event) throws LandaTroApiException
	{
		ReadingPlan plan = (ReadingPlan)event.getPayload();
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		Integer planID = new Integer(plan.getId());
		
		try
		{
			ReadingPlanApi.subscribe(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, planID);
		}
		catch(LandaTroApiException ex)
		{
			// An exception whose message contains this key is ignored, so the details fetch below
			// still runs; any other failure is rethrown.
			if(ex.getMessage().indexOf("reading_plans.user_id.subscribed_to_reading_plan") < 0)
				throw ex;
		}
		
		// The details are fetched after subscribing, so the reply reflects the server's state for
		// the plan.
		handleRequestIndividualPlanDetails(plan);
	}
	
	public void handleResetSubscription(Event event) throws LandaTroApiException
	{
		ReadingPlan plan = (ReadingPlan)event.getPayload();
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		Integer planID = new Integer(plan.getId());
		
		// The new subscription returned by the reset call is placed on the passed plan, which is
		// then sent back as the reply without a separate details fetch.
		ReadingPlanSubscription result = ReadingPlanApi.resetSubscription(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, planID);
		
		plan.setSubscription(result);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_READING_PLAN, EVENT_SYSTEM.ASYNC_EVENT, plan);
	}
		
	/**
	 * With no stored user, the plan is echoed unchanged. Any failure of the view call falls back
	 * to the passed plan with its subscription cleared, so the reply BE_RECEIVED_READING_PLAN is always queued.
	 */
	public void handleRequestIndividualPlanDetails(ReadingPlan plan) throws LandaTroApiException
	{
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		ReadingPlan result = plan;
		
		if(user != null)
		{
			String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
			String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
			
			try
			{
				// On success the plan returned by ReadingPlanApi.view replaces the passed one, so
				// the reply is a server copy; the stored user's id and the plan's id are the
				// lookup keys.
				result = ReadingPlanApi.view(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, new Integer(user.getId()), new Integer(plan.getId()), null);
			}
			catch(Exception ex)
			{
				// fall back to the plan without a subscription
				result.setSubscription(null);
			}
		}
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_READING_PLAN, EVENT_SYSTEM.ASYNC_EVENT, result);
	}
	
	public void handleRequestPlanCategoryDetails(Event event) throws LandaTroApiException
	{
		// Payload layout is {String category, Integer page}.
		Object[] requestPlansCategoryDetailsPayload = (Object[])event.getPayload();
		
		// request parameter extraction
		String requestCategory = (String)requestPlansCategoryDetailsPayload[0];
		Integer requestPage = (Integer)requestPlansCategoryDetailsPayload[1];
		
		// LandaTroApi call to retrieve available plans
		ReadingPlanCollection readingPlanResult = ReadingPlanApi.library(GLOBAL.API_CONNECTION, requestCategory, requestPage.intValue());
		
		// storing the reading plans result and page number
		ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();
		// Results are written into the shared all-plans descriptor, and the reply has no payload,
		// so listeners read page and plans from ReadingPlansManager.
		ReadingPlansDescriptor allReadingPlansDescriptor = readingPlansManager.getAllPlansDescriptor();
		allReadingPlansDescriptor.setPage(requestPage);
		allReadingPlansDescriptor.setCollection(readingPlanResult);
		
		// broadcast that the list of reading plans is available
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_CATEGORY, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleRequestMyPlans(Event event) throws LandaTroApiException
	{
		// request parameter extraction
		Integer requestPage = (Integer)event.getPayload();
		// The stored User is dereferenced without a null check, so this request expects a stored
		// user.
		User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
		String social_id = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[0];
		String passwordOrDescription = (String)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[1];
		
		// LandaTroApi call to retrieve the user's plans
		ReadingPlanCollection readingPlanResult = ReadingPlanApi.items(GLOBAL.API_CONNECTION, social_id, passwordOrDescription, new Integer(user.getId()), requestPage.intValue());
		
		// storing the reading plans result and page number
		ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();
		// The page and collection go into the my-plans descriptor, separate from the all-plans
		// descriptor used by the category request.
		ReadingPlansDescriptor myReadingPlansDescriptor = readingPlansManager.getMyPlansDescriptor();
		myReadingPlansDescriptor.setPage(requestPage);
		myReadingPlansDescriptor.setCollection(readingPlanResult);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_MY_PLANS, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleBeRequestReference(Event event) throws LandaTroApiException
	{
		// Payload layout is {String version abbreviation, Integer reference number,
		// ReadingPlanDay}; the number selects one reference from the day's adjusted days.
		Object[] payload = (Object[])event.getPayload();
		String version = (String)payload[0];
		Integer referenceNumber = (Integer)payload[1];
		ReadingPlanDay readingPlanDay = (ReadingPlanDay)payload[2];
		VerseCollection verseCollection = null;
		ReadingPlanAdjustedDayCollection adjustedDayCollection = readingPlanDay.getAdjustedDays();
		Reference reference = adjustedDayCollection.getReference(referenceNumber).getReference();
		
		// An end verse of 0 means the reference names a whole chapter, so the full chapter is
		// fetched and its verses used; otherwise just the referenced verses are fetched.
		if(reference.getEndVerse() == 0)
		{
			Chapter chapter = BibleApiPrivate.getChapter(GLOBAL.API_CONNECTION, version, reference.getOsis(), BibleApiPrivate.FORMAT_TEXT);
			verseCollection = chapter.getVerses();
		}
		else
			verseCollection = BibleApi.getVerse(GLOBAL.API_CONNECTION, version, reference.getOsis());
		
		// Every result is stored in BibleReferenceManager, and the reply BE_RECEIVED_REFERENCE carries no
		// payload.
		BibleReferenceManager bibleReferenceManager = BibleReferenceManager.getInstance();
		bibleReferenceManager.setVersion(version);
		bibleReferenceManager.setReference(reference);
		bibleReferenceManager.setReferenceNumber(referenceNumber);
		bibleReferenceManager.setReadingPlanDay(readingPlanDay);
		bibleReferenceManager.setVerseCollection(verseCollection);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleRequestLiveSearchResults(Event event) throws LandaTroApiException
	{
		// The payload is the location string passed to the live search.
		String location = (String)event.getPayload();
		LiveEventCollection liveEventCollectionResult = null;
		
		try
		{
			liveEventCollectionResult = LiveApi.search(GLOBAL.API_CONNECTION, location);
		}
		catch(LandaTroApiException ex)
		{
			// A 404 status becomes an empty LiveEventCollection, and any other status is rethrown.
			if(ex.getStatusCode() != 404)
				throw ex;
			else
				liveEventCollectionResult = new LiveEventCollection();
		}
		
		LiveManager liveManager = LiveManager.getInstance();
		
		// Location and results are stored in LiveManager, and the reply has no payload.
		liveManager.setLocation(location);
		liveManager.setCollection(liveEventCollectionResult);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_LIVE_SEARCH_RESULS, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleRequestLiveEvent(Event event) throws LandaTroApiException
	{
		// The payload is the Integer id of the live event; the fetched event is stored in
		// LiveManager rather than sent with the reply.
		Integer id = (Integer)event.getPayload();
		LiveEvent liveEvent = EventsApi.view(GLOBAL.API_CONNECTION, id);
		LiveManager liveManager = LiveManager.getInstance();
		
		liveManager.setLiveEvent(liveEvent);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_LIVE_EVENT, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleSubmitLivePrayerResponse(Event event) throws LandaTroApiException
	{
		// Payload layout is {Integer id, String prayer, String name, String contact info}; the API
		// takes these in a different order, with the prayer text last.
		Object[] payload = (Object[])event.getPayload();
		Integer id = (Integer)payload[0];
		String prayer = (String)payload[1];
		String name = (String)payload[2];
		String contactInfo = (String)payload[3];
		
		EventItemsApi.createPrayerResponse(GLOBAL.API_CONNECTION, id, name, contactInfo, prayer);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_PRAYER_RESPONSE_COMPLETE, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleSubmitLiveQAResponse(Event event) throws LandaTroApiException
	{
		// The id is read from slot 0 and the response from slot 2; the responder id comes from the
		// stored user's username, not from the payload.
		Object[] payload = (Object[])event.getPayload();
		Integer id = (Integer)payload[0];
		String uniqueId = OPTIONS.getUser().getUsername();
		String response = (String)payload[2];
		
		EventItemsApi.createQAResponse(GLOBAL.API_CONNECTION, id, uniqueId, response);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_QA_RESPONSE_COMPLETE, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleSubmitLivePollResponse(Event event) throws LandaTroApiException
	{		
		// Slots are read as in the Q&A handler: id from slot 0, response from slot 2, responder id
		// from the stored user's username.
		Object[] payload = (Object[])event.getPayload();
		Integer id = (Integer)payload[0];
		String uniqueId = OPTIONS.getUser().getUsername();
		String response = (String)payload[2];
		
		EventItemsApi.createPollResponse(GLOBAL.API_CONNECTION, id, uniqueId, response);
		// Results are fetched after the response is submitted and stored in LiveManager; the reply
		// has no payload.
		LiveEventPollResultItem pollResultItem = EventItemsApi.viewPollResults(GLOBAL.API_CONNECTION, id);
		LiveManager liveManager = LiveManager.getInstance();
		
		liveManager.setPollResultItem(pollResultItem);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_POLL_RESPONSE_COMPLETE, EVENT_SYSTEM.ASYNC_EVENT);
	}
	
	public void handleNotificationRequest(Event event) throws LandaTroApiException
	{
		// The platform name comes from the standard MIDP system property, which the device may
		// leave unset, giving null.
		String model = System.getProperty("microedition.platform");
		
		Integer version = OPTIONS.getAppIteration();
		// The platform name "j2me", the device model and the app iteration from OPTIONS are passed
		// to the notifications call.
		NotificationCollection notificationCollectionResult = NotificationsApi.items(GLOBAL.API_CONNECTION, "j2me", model, version);
		
		// The collection is both stored in NotificationManager and sent as the reply payload, so
		// listeners can use either.
		NotificationManager.getInstance().setCollection(notificationCollectionResult);
		
		EVENT_SYSTEM.queueEvent(EVENTS.BE_RECEIVED_NOTIFICATIONS, EVENT_SYSTEM.ASYNC_EVENT, notificationCollectionResult);
	}
}
