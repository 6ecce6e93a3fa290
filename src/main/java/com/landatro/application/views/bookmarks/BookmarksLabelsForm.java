/*
 * Lists one page of bookmark labels, each with its bookmark count, so the user can pick one to
 * filter the bookmarks. setContent reads the label collection and the label page from the
 * BookmarksManager singleton into fields that the paging commands and left/right key releases use
 * later, and setLoading swaps in a spinning gauge in the meantime. Choosing a label queues setting
 * the filter, removing this form from navigation and requesting page 1 of bookmarks. The return
 * command removes this form and shows the bookmarks form.
 */
package com.landatro.application.views.bookmarks;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.BookmarkLabel;
import com.landatro.objects.BookmarkLabelCollection;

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

public class BookmarksLabelsForm extends BaseForm implements ItemCommandListener{

	
	// ============================================================
	// - Attributes of Class
	// ============================================================
	protected static final String KEY_LABEL = "obj";
	/**
	 * Null until setContent runs, and while null handleKeyReleased returns false.
	 */
	private BookmarkLabelCollection bookmarksLabels;
	private int page;
	/**
	 * Built once; setLoading appends this prepared container instead of creating a new gauge each
	 * time.
	 */
	private Container loadingContainer = new Container(false, StyleSheet.splash_screenStyle);
	private Gauge loadingGauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);
	/**
	 * The constructor for class BookmarksLabelsForm
	 */
	public BookmarksLabelsForm() {
		this(null);
	}

	/**
	 * The constructor for class BookmarksLabelsForm
	 * @param style
	 */
	public BookmarksLabelsForm(Style style) {
		super(style);
		loadingContainer.add(loadingGauge);
		
	}

	/** {@inheritDoc} */
	public String getTitle() {
		return Locale.get(222);
	}
	
	public void setLoading() {
		// The paint lock keeps clearing and appending from interleaving with painting.
		synchronized (getPaintLock()) {
			container.clear();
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
			bookmarksLabels = bookmarksManager.getBookmarkLabelCollection();
			// Labels keep their own page counter in the manager, separate from the bookmark page.
			page = bookmarksManager.getBookmarksLabelsPage();
			if (bookmarksLabels != null &&bookmarksLabels.size()>0 ) {
				for(int i = 0; i< bookmarksLabels.size();i++){
					BookmarkLabel bookmarkLabel = bookmarksLabels.elementAt(i);
					// The text is the label followed by its count in brackets, so a label "work"
					// with total 4 shows "work (4)".
					StringItem labelItem = new StringItem(null, bookmarkLabel.getLabel() +" (" + bookmarkLabel.getTotal() + ")", Item.INTERACTIVE, StyleSheet.list_itemStyle);
					
					// The label object is stored on the item so the select handler can recover it.
					labelItem.setAttribute(KEY_LABEL, bookmarkLabel);
					
					labelItem.setDefaultCommand(COMMANDS.CMD_SELECT);
					labelItem.setItemCommandListener(this);
					container.add(labelItem);
				}
				
				//check to see if buttons necessary for next, prev (25 labels per page)
				int total = bookmarksLabels.getTotal();
				// The page count rounds up: a total of 26 gives 1.04 and ceil makes 2 pages.
				int pages = (int) Math.ceil(((1.0 * total) / 25.0));
				
				if (page > 1)	//allow previous
					addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
				
				if (page < pages)	//allow next
					addCommand(COMMANDS.CMD_NEXT_PAGE);
			} else {
				// A null or empty collection shows a single text line and no paging commands.
				StringItem noLabels = new StringItem(null, Locale.get(220), Item.LAYOUT_DEFAULT, StyleSheet.textStyle);
				container.add(noLabels);
			}
			
			// The return and back commands are offered in every state.
			addCommand(COMMANDS.CMD_BOOKMARKS_RETURN_TO_BOOKMARKS);
			
			addCommand(COMMANDS.CMD_NAVIGATION_BACK);

		}
	}

	
	/** {@inheritDoc} */
	public void commandAction(Command c, de.belrovo.polish.ui.Displayable d) {
		// Label page requests are queued without the ASYNC_EVENT argument; the page field updates
		// only on the next setContent.
		if (COMMANDS.CMD_NEXT_PAGE == c)
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS_LABELS, new Integer(page+1));	//change labels page
		
		else if (COMMANDS.CMD_PREVIOUS_PAGE == c)
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS_LABELS, new Integer(page-1));
		else if (COMMANDS.CMD_BOOKMARKS_RETURN_TO_BOOKMARKS == c)
		{
			//close this form and show the bookmarks
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
			// Queued in order: this form leaves the navigation stack, then the bookmarks form is
			// shown.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BOOKMARKS_FORM);
		}
		else
			super.commandAction(c, d);
	}

	/** {@inheritDoc} */
	public void commandAction(Command c, Item item) {
		if (COMMANDS.CMD_SELECT == c) {
			//filter the bookmarks by the selected label and show its first page
			BookmarkLabel bookmarkLabel = (BookmarkLabel) item.getAttribute(KEY_LABEL);

			// Three events are queued in this order: set the filter to the chosen label, remove
			// this form from the stack, request bookmark page 1.
			EVENT_SYSTEM.queueEvent(EVENTS.SET_BOOKMARKS_LABEL_FILTER, EVENT_SYSTEM.ASYNC_EVENT, bookmarkLabel);
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(1));			
		}
	}
			
	/** {@inheritDoc} */
	public boolean handleKeyReleased(int keyCode, int gameAction) {
		// With no collection loaded yet, no key is handled, not even by the superclass.
		if (bookmarksLabels == null)
			return false;
		
		int total = bookmarksLabels.getTotal();
		int pages = (int) Math.ceil(((1.0 * total) / 25.0));
		
		// Keys page only when a neighbouring page exists; otherwise, such as RIGHT on the last
		// page, the superclass gets the key.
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
