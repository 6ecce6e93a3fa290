/*
 * Supplies the default concrete object for each ApiFactory method. Every method builds and returns
 * a fresh instance, most with the no-argument constructor and newReference and newLanguage with
 * the arguments they are given. The class has no fields, so repeated calls never share an object
 * and the factory can be used from anywhere without setup. Code in BookmarksApi asks the factory
 * returned by getApiFactory for its empty or result collections, so plugging in another ApiFactory
 * changes the types those calls hand back.
 */
package com.landatro;

import com.landatro.internal.Chapter;
import com.landatro.internal.ChapterCollection;
import com.landatro.internal.Configuration;
import com.landatro.objects.AudioBibleInfo;
import com.landatro.objects.BibleSearchResult;
import com.landatro.objects.BibleSearchResultItem;
import com.landatro.objects.BibleSearchResultItemCollection;
import com.landatro.objects.Book;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabel;
import com.landatro.objects.BookmarkLabelCollection;
import com.landatro.objects.GroupLocation;
import com.landatro.objects.Highlight;
import com.landatro.objects.HighlightCollection;
import com.landatro.objects.Language;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventCollection;
import com.landatro.objects.LiveEventItem;
import com.landatro.objects.LiveEventItemCollection;
import com.landatro.objects.LiveEventItemGiving;
import com.landatro.objects.LiveEventItemLink;
import com.landatro.objects.LiveEventItemPoll;
import com.landatro.objects.LiveEventItemReference;
import com.landatro.objects.LiveEventItemShare;
import com.landatro.objects.LiveEventPollResultItem;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.objects.Notification;
import com.landatro.objects.NotificationCollection;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanAdjustedDay;
import com.landatro.objects.ReadingPlanAdjustedDayCollection;
import com.landatro.objects.ReadingPlanCalendar;
import com.landatro.objects.ReadingPlanCategory;
import com.landatro.objects.ReadingPlanCollection;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.ReadingPlanReference;
import com.landatro.objects.ReadingPlanSubscription;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.User;
import com.landatro.objects.UserDevice;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.objects.Version;
import com.landatro.objects.VersionCollection;

/**
 * Default ApiFactory that returns objects of the default implementations.
 */
public class DefaultApiFactory implements ApiFactory {

	/**
	 * Each call returns a new object that no one else holds, so the caller owns it outright and
	 * may fill in or change it freely.
	 */
	public Book newBook() {
		return new Book();
	}

	public VerseCollection newVerseCollection() {
		return new VerseCollection();
	}

	public Chapter newChapter() {
		return new Chapter();
	}

	public AudioBibleInfo newAudioBibleInfo() {
		return new AudioBibleInfo();
	}

	/**
	 * Chapter.AudioInfo is created without an enclosing Chapter, which Java only allows for a
	 * static nested class; the same holds for every Outer.Inner type built below.
	 */
	public Chapter.AudioInfo newAudioInfo() {
		return new Chapter.AudioInfo();
	}

	public BibleSearchResult newBibleSearchResult() {
		return new BibleSearchResult();
	}

	public BibleSearchResultItem newBibleSearchResultItem() {
		return new BibleSearchResultItem();
	}

	public BibleSearchResultItemCollection newBibleSearchResultItemCollection() {
		return new BibleSearchResultItemCollection();
	}

	public BookCollection newBookCollection() {
		return new BookCollection();
	}

	public Bookmark newBookmark() {
		return new Bookmark();
	}

	/**
	 * When this is the factory getApiFactory returns, BookmarksApi uses this collection both as
	 * the result of a bulk create, adding one Bookmark per element of the response data array, and
	 * as the empty result items returns on code 404.
	 */
	public BookmarkCollection newBookmarkCollection() {
		return new BookmarkCollection();
	}

	public BookmarkLabel newBookmarkLabel() {
		return new BookmarkLabel();
	}

	/**
	 * BookmarksApi.labels returns this empty collection on a 404 response code, so a missing user
	 * or one with no labels yields an empty collection instead of an exception.
	 */
	public BookmarkLabelCollection newBookmarkLabelCollection() {
		return new BookmarkLabelCollection();
	}

	public ChapterCollection newChapterCollection() {
		return new ChapterCollection();
	}

	/**
	 * Configuration and the two Chapter types come from the internal package, yet they are still
	 * created through this public factory like the rest.
	 */
	public Configuration newConfiguration() {
		return new Configuration();
	}

	public User.FacebookInfo newFacebookInfo() {
		return new User.FacebookInfo();
	}

	/**
	 * FacetCollection and Facet are both nested in BibleSearchResult but are built here on their
	 * own, so they can be filled before any search result exists.
	 */
	public BibleSearchResult.FacetCollection newFacetCollection() {
		return new BibleSearchResult.FacetCollection();
	}

	public GroupLocation newGroupLocation() {
		return new GroupLocation();
	}

	public Highlight newHighlight() {
		return new Highlight();
	}

	public HighlightCollection newHighlightCollection() {
		return new HighlightCollection();
	}

	public LiveEvent newLiveEvent() {
		return new LiveEvent();
	}

	public LiveEventCollection newLiveEventCollection() {
		return new LiveEventCollection();
	}

	public LiveEventItemCollection newLiveEventItemCollection() {
		return new LiveEventItemCollection();
	}

	public LiveEventItemGiving newLiveEventItemGiving() {
		return new LiveEventItemGiving();
	}

	public LiveEventItemLink newLiveEventItemLink() {
		return new LiveEventItemLink();
	}

	public LiveEventItemPoll newLiveEventItemPoll() {
		return new LiveEventItemPoll();
	}

	public LiveEventItemReference newLiveEventItemReference() {
		return new LiveEventItemReference();
	}

	public LiveEventItemShare newLiveEventItemShare() {
		return new LiveEventItemShare();
	}

	public LiveEventPollResultItem newLiveEventPollResultItem() {
		return new LiveEventPollResultItem();
	}

	public Note newNote() {
		return new Note();
	}

	public NoteCollection newNoteCollection() {
		return new NoteCollection();
	}

	public Notification newNotification() {
		return new Notification();
	}

	public NotificationCollection newNotificationCollection() {
		return new NotificationCollection();
	}

	public ReadingPlan newReadingPlan() {
		return new ReadingPlan();
	}

	public ReadingPlanAdjustedDay newReadingPlanAdjustedDay() {
		return new ReadingPlanAdjustedDay();
	}

	public ReadingPlanAdjustedDayCollection newReadingPlanAdjustedDayCollection() {
		return new ReadingPlanAdjustedDayCollection();
	}

	public ReadingPlanCalendar newReadingPlanCalendar() {
		return new ReadingPlanCalendar();
	}

	/**
	 * A calendar day is built apart from any ReadingPlanCalendar; attaching it to a calendar is
	 * left to the caller.
	 */
	public ReadingPlanCalendar.ReadingPlanCalendarDay newReadingPlanCalendarDay() {
		return new ReadingPlanCalendar.ReadingPlanCalendarDay();
	}

	public ReadingPlanCategory newReadingPlanCategory() {
		return new ReadingPlanCategory();
	}

	public ReadingPlanCollection newReadingPlanCollection() {
		return new ReadingPlanCollection();
	}

	public ReadingPlanDay newReadingPlanDay() {
		return new ReadingPlanDay();
	}

	public ReadingPlanReference newReadingPlanReference() {
		return new ReadingPlanReference();
	}

	public ReadingPlanSubscription newReadingPlanSubscription() {
		return new ReadingPlanSubscription();
	}

	/**
	 * The no-argument overload leaves every field to the Reference default constructor; use the
	 * two-argument form below when osis and humanBook are already known.
	 */
	public Reference newReference() {
		return new Reference();
	}

	/**
	 * Passes osis and humanBook straight to the two-argument Reference constructor. No null or
	 * format check happens in the factory itself.
	 */
	public Reference newReference(String osis, String humanBook) {
		return new Reference(osis, humanBook);
	}

	public ReferenceCollection newReferenceCollection() {
		return new ReferenceCollection();
	}

	public User.TwitterInfo newTwitterInfo() {
		return new User.TwitterInfo();
	}

	public User newUser() {
		return new User();
	}

	public UserDevice newUserDevice() {
		return new UserDevice();
	}

	public Verse newVerse() {
		return new Verse();
	}

	public Version newVersion() {
		return new Version();
	}

	public VersionCollection newVersionCollection() {
		return new VersionCollection();
	}

	/**
	 * PollResponse is nested in LiveEventPollResultItem and, like the other nested types, is
	 * created without any parent result item.
	 */
	public LiveEventPollResultItem.PollResponse newPollResponse() {
		return new LiveEventPollResultItem.PollResponse();
	}

	public LiveEventItem newLiveEventItem() {
		return new LiveEventItem();
	}

	/**
	 * Language has no no-argument variant in this factory, so every caller must supply iso and
	 * human, which go unchanged to the constructor.
	 */
	public Language newLanguage(String iso, String human) {
		return new Language(iso, human);
	}

	/**
	 * Like the other methods, this keeps no reference to the Facet it returns, so two calls always
	 * yield two distinct objects.
	 */
	public BibleSearchResult.Facet newFacet() {
		return new BibleSearchResult.Facet();
	}
}
