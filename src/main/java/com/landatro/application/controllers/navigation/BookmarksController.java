package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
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

/**
 * Routes bookmark list, label and edit events; both list forms are cached across events.
 */
public class BookmarksController extends NavigationController
{
	private BookmarksForm bookmarksForm;
	private BookmarksLabelsForm bookmarksLabelsForm;
	
	public void processEvent(Event event)
	{	
		switch(event.getType())
		{
			// Context 5 must be set before the load; 100009 and 100016 show their form only while
			// context 5 still holds.
			case 990010:
				if(bookmarksForm == null)
					bookmarksForm = new BookmarksForm(StyleSheet.base_screenStyle);
				
				// context 5: bookmarks
				BibleReaderManager.getInstance().setContext(5);
				
				showLoading();
				// Requests the first bookmarks page; the result arrives as 100009.
				EVENT_SYSTEM.queueEvent(100008, 2, new Integer(1));
				
				break;
				
			case 100009:
				
				if(bookmarksForm != null)
				{
					bookmarksForm.setContent();
				}
				
				hideLoading();
				
				// If the user moved elsewhere during loading the context has changed, so the list
				// is refreshed but not pushed on screen.
				if(bookmarksForm != null && BibleReaderManager.getInstance().getContext() == 5)
					showDisplayable(bookmarksForm);
				
				break;
				
			case 100008:
				if(bookmarksForm != null)
					showLoading();
				break;
				
			case 100017:
				BookmarkLabel filter = (BookmarkLabel) event.getPayload();
				BookmarksManager.getInstance().setCurrentLabelFilter(filter);
				break;
				
			// Both events reload the manager's current page rather than page 1.
			case 100011:
			case 100012:
				showLoading();
				Integer page = BookmarksManager.getInstance().getPage();
				EVENT_SYSTEM.queueEvent(100008, 2, page);
				break;
				
			case 100015:
				showLoading();
				break;
				
			case 100016:				
				
				if(bookmarksLabelsForm != null)
					bookmarksLabelsForm.setContent();
				
				hideLoading();
				
				if(bookmarksLabelsForm != null && BibleReaderManager.getInstance().getContext() == 5)				
					showDisplayable(bookmarksLabelsForm);
				
				break;
				
			// Requests the first labels page; the result arrives as 100016.
			case 99056:
				if(bookmarksLabelsForm == null)
					bookmarksLabelsForm = new BookmarksLabelsForm(StyleSheet.base_screenStyle);
				
				BibleReaderManager.getInstance().setContext(5);
				
				showLoading();
				EVENT_SYSTEM.queueEvent(100015, 2, new Integer(1));
				
				break;
				
			case 99055:
				BookmarksManager.getInstance().setWorkingBookmark((Bookmark) event.getPayload());
				EditBookmarkForm ebf = new EditBookmarkForm(StyleSheet.base_screenStyle);
				ebf.addFormContent();
				
				showDisplayable(ebf);
				
				break;
		}	
	}
	
	/**
	 * Only the bookmarks form is dropped; the labels form stays cached.
	 */
	public void release()
	{
		bookmarksForm = null;
	}
}
