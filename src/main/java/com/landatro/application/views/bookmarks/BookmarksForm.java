/*
 * Shows one page of the user's bookmarks as selectable items, read from the BookmarksManager
 * singleton each time setContent runs; setLoading swaps in a spinning gauge while data is fetched.
 * setContent keeps the collection and page number in fields, and commandAction and
 * handleKeyReleased later read them to decide paging, so paging only works after setContent has
 * run. Item commands open, edit or ask to delete a bookmark. Form commands and left/right key
 * releases queue events to fetch another page, clear the label filter or show the labels list. A
 * delete waits for a yes/no dialog, and the item to delete is read back from the data of the
 * confirming CMD_YES.
 */
package com.landatro.application.views.bookmarks;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.polish.extensions.item.BookmarkItem;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class BookmarksForm extends BaseForm implements ItemCommandListener{

	
	// ============================================================
	// - Attributes of Class
	// ============================================================
	protected static final String KEY_BOOKMARK = "obj";
	/**
	 * Last collection read in setContent; while it is null, handleKeyReleased returns false for
	 * every key.
	 */
	private BookmarkCollection bookmarks;
	/**
	 * Page number taken from the manager; it is compared against 1 and the computed page count to
	 * offer previous and next.
	 */
	private int page;
	/**
	 * Built once and reused, so setLoading only has to append this container holding the gauge.
	 */
	private Container loadingContainer = new Container(false, StyleSheet.splash_screenStyle);
	private Gauge loadingGauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);
	/**
	 * The constructor for class BookmarksForm
	 */
	public BookmarksForm() {
		this(null);
	}

	/**
	 * The constructor for class BookmarksForm
	 * @param style
	 */
	public BookmarksForm(Style style) {
		super(style);
		loadingContainer.add(loadingGauge);
		
	}

	/** {@inheritDoc} */
	public String getTitle() {
		// Without a label filter a plain title is used; with one, the filter's label text is
		// passed as the argument of the localized string.
		if (BookmarksManager.getInstance().getCurrentLabelFilter() == null)
			return Locale.get(19);
		else {
			String labelText = BookmarksManager.getInstance().getCurrentLabelFilter().getLabel();
			return Locale.get(7, labelText);
		}
	}
	
	public void setLoading() {
		// The paint lock keeps clearing and refilling the container from interleaving with
		// painting.
		synchronized (getPaintLock()) {
			container.clear();
			// Commands from the previous content are dropped so only the set added below is shown.
			removeAllCommands();
			append(loadingContainer);
		}
		
	}
			
	/** {@inheritDoc} */
	public void setContent() {
		synchronized (getPaintLock()) {
			container.clear();
			removeAllCommands();
			
			BookmarksManager bookmarksManager = BookmarksManager.getInstance();
			// Cached in fields so later paging uses the same page and total as what is displayed.
			bookmarks= bookmarksManager.getBookmarkCollection();
			page = bookmarksManager.getPage();
			if (bookmarks != null &&bookmarks.size()>0 ) {
				for(int i = 0; i< bookmarks.size();i++){
					Bookmark bookmark = (Bookmark) bookmarks.elementAt(i);
					BookmarkItem bookmarkItem = new BookmarkItem(bookmark);
					// The bookmark is stored on the item under KEY_BOOKMARK so item commands and
					// the delete confirmation can recover it from the item alone.
					bookmarkItem.setAttribute(KEY_BOOKMARK, bookmark);
					
					bookmarkItem.setDefaultCommand(COMMANDS.CMD_SELECT);
					bookmarkItem.addCommand(COMMANDS.CMD_BOOKMARKS_DELETE);
					bookmarkItem.addCommand(COMMANDS.CMD_BOOKMARKS_EDIT);
					bookmarkItem.setItemCommandListener(this);
					container.add(bookmarkItem);
				}
				
				//check to see if buttons necessary for next, prev (25 bookmarks per page)
				int total = bookmarks.getTotal();
				// The page count rounds up: a total of 51 gives 2.04 and ceil makes 3 pages, while
				// exactly 50 gives 2.
				int pages = (int) Math.ceil(((1.0 * total) / 25.0));
				
				// On page 3 of 3 only previous is added; a single page gets neither command.
				if (page > 1)	//allow previous
					addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
				
				if (page < pages)	//allow next
					addCommand(COMMANDS.CMD_NEXT_PAGE);
			} else {
				// A null or empty collection shows one text line and gets no paging commands.
				StringItem noBookmarks = new StringItem(null, Locale.get(17), Item.LAYOUT_DEFAULT, StyleSheet.textStyle);
				container.add(noBookmarks);
			}
			
			if (bookmarksManager.getCurrentLabelFilter() != null) {
				//we are in a filtered state, so let them remove the filtered state explicitly
				addCommand(COMMANDS.CMD_BOOKMARKS_REMOVE_FILTER);
			} 
			
			// The labels and back commands are added in every state, after any paging and filter
			// commands.
			addCommand(COMMANDS.CMD_BOOKMARKS_SHOW_LABELS);
			
			addCommand(COMMANDS.CMD_NAVIGATION_BACK);

		}
	}

	
	/** {@inheritDoc} */
	public void commandAction(Command c, de.belrovo.polish.ui.Displayable d) {
		// Page changes are only queued with the target page; the page field itself changes only
		// when setContent runs again.
		if (COMMANDS.CMD_NEXT_PAGE == c)
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(page+1));	//change bookmarks page
		
		else if (COMMANDS.CMD_PREVIOUS_PAGE == c)
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(page-1));
		
		else if (COMMANDS.CMD_YES == c) { //	delete confirmed
			// The dialog was given the item as data, so it is read back here and the bookmark is
			// taken from its attribute.
			Item deleteItem = (Item) COMMANDS.CMD_YES.getData();
			Bookmark bookmark = (Bookmark)deleteItem.getAttribute(KEY_BOOKMARK); 
			EVENT_SYSTEM.queueEvent(EVENTS.DELETE_BOOKMARK, EVENT_SYSTEM.ASYNC_EVENT, bookmark);

		} else if (COMMANDS.CMD_BOOKMARKS_SHOW_LABELS == c) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BOOKMARKS_LABELS_FORM);
		} else if (COMMANDS.CMD_BOOKMARKS_REMOVE_FILTER == c) {
			// Clearing the filter and requesting page 1 are queued in that order.
			EVENT_SYSTEM.queueEvent(EVENTS.SET_BOOKMARKS_LABEL_FILTER, EVENT_SYSTEM.ASYNC_EVENT, null);
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(1));
		} else
			super.commandAction(c, d);
	}

	/** {@inheritDoc} */
	public void commandAction(Command c, Item item) {
		
		// Deleting only opens the question dialog, with this form as listener and the item as
		// data; the delete event is queued once CMD_YES reaches the other commandAction.
		if (COMMANDS.CMD_BOOKMARKS_DELETE == c) { //we need to confirm to delete
			//pass the item of this bookmark into the dialog
			AlertForm.showQuestionDialog(Locale.get(142), Locale.get(134), this, item);
		} else if (COMMANDS.CMD_SELECT == c) {
			Bookmark bookmark = (Bookmark) item.getAttribute(KEY_BOOKMARK);
			// The bookmark is wrapped in a chapter descriptor that travels with the reading-form
			// event.
			BookmarkChapterDescriptor bookmarkChapterDescriptor = new BookmarkChapterDescriptor(bookmark);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM, EVENT_SYSTEM.ASYNC_EVENT, bookmarkChapterDescriptor);
		} else if (COMMANDS.CMD_BOOKMARKS_EDIT == c) {
			Bookmark bookmark = (Bookmark) item.getAttribute(KEY_BOOKMARK);
			// Queued without the ASYNC_EVENT argument, unlike the other events here.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_BOOKMARK_FORM, bookmark);
		}		
	}
			
	/** {@inheritDoc} */
	public boolean handleKeyReleased(int keyCode, int gameAction) {
		// Before setContent has stored a collection, no key is handled, not even by the
		// superclass.
		if (bookmarks == null)
			return false;
		
		int total = bookmarks.getTotal();
		int pages = (int) Math.ceil(((1.0 * total) / 25.0));
		
		// LEFT and RIGHT page only when a neighbouring page exists; RIGHT on the last page, for
		// example, falls through to the superclass.
		if (page > 1 && gameAction == LEFT)
		{
			//trying to go left (back)
			handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);
			return true;
		}
		else if (page < pages && gameAction == RIGHT)
		{
			//they are trying to go forward (right)
			handleCommand(COMMANDS.CMD_NEXT_PAGE);
			return true;
		}
		
		return super.handleKeyReleased(keyCode, gameAction);
	}

}
