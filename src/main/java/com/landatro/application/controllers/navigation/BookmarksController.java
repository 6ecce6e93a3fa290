/*
 * Drives the bookmark and bookmark-label screens through request/receive event pairs. A SHOW event
 * creates the cached form if needed, sets CONTEXT_BOOKMARKS, shows loading and queues an async
 * page-1 request. The matching RECEIVED event refills the form, hides loading and shows it only
 * while the context is still CONTEXT_BOOKMARKS. Deleting or adding a bookmark reloads the page
 * BookmarksManager currently holds.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.views.bookmarks.BookmarksForm;
import com.landatro.application.views.bookmarks.BookmarksLabelsForm;
import com.landatro.application.views.bookmarks.EditBookmarkForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkLabel;

import de.belrovo.polish.ui.StyleSheet;

public class BookmarksController extends NavigationController
{
	/**
	 * Cached list forms, created by the SHOW events and refilled by the RECEIVED events.
	 */
	private BookmarksForm bookmarksForm;
	private BookmarksLabelsForm bookmarksLabelsForm;
	
	public void processEvent(Event event)
	{	
		switch(event.getType())
		{
			// CONTEXT_BOOKMARKS must be set before the load; RECEIVED_BOOKMARKS and RECEIVED_BOOKMARKS_LABELS show their form only while
			// CONTEXT_BOOKMARKS still holds.
			case EVENTS.SHOW_BOOKMARKS_FORM:
				if(bookmarksForm == null)
					bookmarksForm = new BookmarksForm(StyleSheet.base_screenStyle);
				
				// CONTEXT_BOOKMARKS: bookmarks
				BibleReaderManager.getInstance().setContext(CONTEXTS.CONTEXT_BOOKMARKS);
				
				showLoading();
				// Requests the first bookmarks page; the result arrives as RECEIVED_BOOKMARKS.
				EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(1));
				
				break;
				
			case EVENTS.RECEIVED_BOOKMARKS:
				
				// The form is refilled even when the context has moved on, so its data is current
				// the next time it is displayed.
				if(bookmarksForm != null)
				{
					bookmarksForm.setContent();
				}
				
				hideLoading();
				
				if(bookmarksForm != null && BibleReaderManager.getInstance().getContext() == CONTEXTS.CONTEXT_BOOKMARKS)
					showDisplayable(bookmarksForm);
				
				break;
				
			case EVENTS.REQUEST_BOOKMARKS:
				// A bookmark request shows loading only if the list form exists.
				if(bookmarksForm != null)
					showLoading();
				break;
				
			case EVENTS.SET_BOOKMARKS_LABEL_FILTER:
				BookmarkLabel filter = (BookmarkLabel) event.getPayload();
				// Only stores the filter; no reload is queued here.
				BookmarksManager.getInstance().setCurrentLabelFilter(filter);
				break;
				
			case EVENTS.DELETE_BOOKMARK:
			case EVENTS.ADD_TO_BOOKMARKS:
				showLoading();
				// Reloads the page the manager is on rather than page 1, so after deleting on page
				// 3 the user stays on page 3.
				Integer page = BookmarksManager.getInstance().getPage();
				EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, page);
				break;
				
			case EVENTS.REQUEST_BOOKMARKS_LABELS:
				showLoading();
				break;
				
			case EVENTS.RECEIVED_BOOKMARKS_LABELS:				
				
				if(bookmarksLabelsForm != null)
					bookmarksLabelsForm.setContent();
				
				hideLoading();
				
				if(bookmarksLabelsForm != null && BibleReaderManager.getInstance().getContext() == CONTEXTS.CONTEXT_BOOKMARKS)				
					showDisplayable(bookmarksLabelsForm);
				
				break;
				
			// Requests the first labels page; the result arrives as RECEIVED_BOOKMARKS_LABELS.
			case EVENTS.SHOW_BOOKMARKS_LABELS_FORM:
				if(bookmarksLabelsForm == null)
					bookmarksLabelsForm = new BookmarksLabelsForm(StyleSheet.base_screenStyle);
				
				BibleReaderManager.getInstance().setContext(CONTEXTS.CONTEXT_BOOKMARKS);
				
				showLoading();
				EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS_LABELS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(1));
				
				break;
				
			case EVENTS.SHOW_EDIT_BOOKMARK_FORM:
				// The working bookmark is stored before the form is built and filled with
				// addFormContent().
				BookmarksManager.getInstance().setWorkingBookmark((Bookmark) event.getPayload());
				EditBookmarkForm ebf = new EditBookmarkForm(StyleSheet.base_screenStyle);
				ebf.addFormContent();
				
				showDisplayable(ebf);
				
				break;
		}	
	}
	
	public void release()
	{
		// Only the bookmarks list is dropped; the labels form stays cached across releases.
		bookmarksForm = null;
	}
}
