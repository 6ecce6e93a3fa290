/*
 * Declares the creation points that API code uses to get model objects, so an implementation
 * installed through ApiBase.setApiFactory decides which concrete classes are built. BibleApi, for
 * example, takes a Verse from getApiFactory().newVerse() and a BibleSearchResult from
 * newBibleSearchResult(), then fills each one with unloadJSON. Each returned object must therefore
 * accept that call.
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
 * The interface has no default methods, so adding a method here breaks every implementing class,
 * including DefaultApiFactory.
 */
public interface ApiFactory {
	Book newBook();
	VerseCollection newVerseCollection();
	Chapter newChapter();
	AudioBibleInfo newAudioBibleInfo();
	/**
	 * Some methods return nested types such as Chapter.AudioInfo, User.FacebookInfo and
	 * BibleSearchResult.Facet, so an implementation has to be able to reach those inner classes.
	 */
	Chapter.AudioInfo newAudioInfo();
	/**
	 * BibleApi.itemsUnloadMany calls this only after the reply's inner code passes isSuccess, and
	 * it fills the result from the data object.
	 */
	BibleSearchResult newBibleSearchResult();
	BibleSearchResultItem newBibleSearchResultItem();
	BibleSearchResultItemCollection newBibleSearchResultItemCollection();
	BookCollection newBookCollection();
	Bookmark newBookmark();
	BookmarkCollection newBookmarkCollection();
	BookmarkLabel newBookmarkLabel();
	BookmarkLabelCollection newBookmarkLabelCollection();
	ChapterCollection newChapterCollection();
	/**
	 * Configuration and Chapter come from the internal package, unlike the other model types,
	 * which come from objects.
	 */
	Configuration newConfiguration();
	User.FacebookInfo newFacebookInfo();
	BibleSearchResult.FacetCollection newFacetCollection();
	GroupLocation newGroupLocation();
	Highlight newHighlight();
	HighlightCollection newHighlightCollection();
	LiveEvent newLiveEvent();
	LiveEventCollection newLiveEventCollection();
	LiveEventItemCollection newLiveEventItemCollection();
	LiveEventItemGiving newLiveEventItemGiving();
	LiveEventItemLink newLiveEventItemLink();
	LiveEventItemPoll newLiveEventItemPoll();
	LiveEventItemReference newLiveEventItemReference();
	LiveEventItemShare newLiveEventItemShare();
	LiveEventPollResultItem newLiveEventPollResultItem();
	Note newNote();
	NoteCollection newNoteCollection();
	Notification newNotification();
	NotificationCollection newNotificationCollection();
	ReadingPlan newReadingPlan();
	ReadingPlanAdjustedDay newReadingPlanAdjustedDay();
	ReadingPlanAdjustedDayCollection newReadingPlanAdjustedDayCollection();
	ReadingPlanCalendar newReadingPlanCalendar();
	ReadingPlanCalendar.ReadingPlanCalendarDay newReadingPlanCalendarDay();
	ReadingPlanCategory newReadingPlanCategory();
	ReadingPlanCollection newReadingPlanCollection();
	ReadingPlanDay newReadingPlanDay();
	ReadingPlanReference newReadingPlanReference();
	ReadingPlanSubscription newReadingPlanSubscription();
	/**
	 * This overload takes no arguments; the overload below builds a reference from a usfm string
	 * and a book name.
	 */
	Reference newReference();
	/**
	 * Builds a reference from its usfm string and the human-readable book name.
	 */
	Reference newReference(String usfm, String humanBook);
	ReferenceCollection newReferenceCollection();
	User.TwitterInfo newTwitterInfo();
	User newUser();
	UserDevice newUserDevice();
	/**
	 * BibleApi.getVerseOfTheDay fills the returned Verse from the first entry of the references
	 * array.
	 */
	Verse newVerse();
	Version newVersion();
	VersionCollection newVersionCollection();
	LiveEventPollResultItem.PollResponse newPollResponse();
	LiveEventItem newLiveEventItem();
	/**
	 * newLanguage and the two-string newReference are the only methods here that take arguments;
	 * every other method takes none.
	 */
	Language newLanguage(String tag, String name);
	BibleSearchResult.Facet newFacet();
}
