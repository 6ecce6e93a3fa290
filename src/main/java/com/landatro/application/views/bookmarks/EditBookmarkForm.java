/*
 * Edits the BookmarksManager's working bookmark through a title field, a labels field and a save
 * button. addFormContent rebuilds the fields from the bookmark's current values and registers this
 * form as state listener on both, so any edit sets the changed flag. Saving writes the text back
 * into the working bookmark, then queues removal of this form and the add-to-bookmarks event.
 * Going back from a bookmark whose id is above 0, after edits, first asks for confirmation, and
 * CMD_YES then performs the normal back action.
 */
package com.landatro.application.views.bookmarks;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

public class EditBookmarkForm extends BaseForm implements ItemCommandListener,ItemStateListener{

	
	// ============================================================
	// - Attributes of Class
	// ============================================================
	TextField bookmarkTitle;
	TextField bookmarkLabels;
	StringItem saveBookmark;
	/**
	 * Only ever set to true within this class, by itemStateChanged; it is consulted only for
	 * bookmarks with an id above 0.
	 */
	boolean hasChanged=false;
	
	/**
	 * The constructor for class EditBookmarkForm
	 */
	public EditBookmarkForm() {
		this(null);
	}

	/**
	 * The constructor for class EditBookmarkForm
	 * @param style
	 */
	public EditBookmarkForm(Style style) {
		super(style);
		
	}

	/** {@inheritDoc} */
	public String getTitle() {
		BookmarksManager bookmarksManager = BookmarksManager.getInstance();
		Bookmark bookmark= bookmarksManager.getWorkingBookmark();
		// An id above 0 is treated as an existing bookmark being edited; 0 or less as a new one.
		if (bookmark.getId()>0)
			return Locale.get(212);
		else
			return Locale.get(211);
	}
	
			
	/** {@inheritDoc} */
	public void addFormContent() {
		synchronized (getPaintLock()) {
			container.clear();
			removeAllCommands();

			BookmarksManager bookmarksManager = BookmarksManager.getInstance();

			Bookmark bookmark = bookmarksManager.getWorkingBookmark();
			Container fieldsContainer=new Container(false, StyleSheet.itemStyle);
			// Fields start from the bookmark's current values and accept up to 9999 characters.
			bookmarkTitle = new TextField(Locale.get(210), bookmark.getTitle(), 9999, TextField.ANY, StyleSheet.textfieldStyle);
			// Listening here is what marks the form changed when the user types.
			bookmarkTitle.setItemStateListener(this);
			fieldsContainer.add(bookmarkTitle);
			bookmarkLabels= new TextField(Locale.get(217), bookmark.getLabels(), 9999, TextField.ANY, StyleSheet.textfieldStyle); 
			bookmarkLabels.setItemStateListener(this);
			fieldsContainer.add(bookmarkLabels);
			
			// The save "button" is an interactive StringItem whose default command reaches
			// commandAction(Command, Item).
			saveBookmark=new StringItem(null, Locale.get(218), Item.INTERACTIVE, StyleSheet.buttonStyle);
			saveBookmark.setDefaultCommand(COMMANDS.CMD_SELECT);
			saveBookmark.setItemCommandListener(this);
			fieldsContainer.add(saveBookmark);
			append(fieldsContainer);
			addCommand(COMMANDS.CMD_NAVIGATION_BACK);

		}
	}

	
	/** {@inheritDoc} */
	public void commandAction(Command c, Item item) {
		BookmarksManager bookmarksManager = BookmarksManager.getInstance();
		Bookmark bookmark= bookmarksManager.getWorkingBookmark();
	
		// Matched by item identity rather than command, so any command fired from the save item
		// saves.
		if (item==saveBookmark){
			String title=bookmarkTitle.getString();
			// A null title is stored as an empty string, while labels are passed through
			// unchanged, null included.
			if (title==null)
				title="";
			bookmark.setTitle(title);
			String labels= bookmarkLabels.getString();
			bookmark.setLabels(labels);
			//go back
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
			EVENT_SYSTEM.queueEvent(EVENTS.ADD_TO_BOOKMARKS, bookmark);	//save the bookmark
			
		}
		
	}

	
	/** {@inheritDoc} */
	public void commandAction(Command c, de.belrovo.polish.ui.Displayable d) {
		BookmarksManager bookmarksManager = BookmarksManager.getInstance();
		Bookmark bookmark= bookmarksManager.getWorkingBookmark();
		if (COMMANDS.CMD_NAVIGATION_BACK == c) {
				// New bookmarks and unchanged edits go straight back; only a changed existing
				// bookmark opens the discard question, with no item data.
				if (bookmark.getId()>0){//this is an edit, so confirm discarding changes
					if (this.getChanged()){
						AlertForm.showQuestionDialog(Locale.get(142), Locale.get(135), this, null);
					}
					else{
						super.commandAction(c, d);
					}
				}
				
			else
				super.commandAction(c, d);
		}
		else if (COMMANDS.CMD_YES == c) {
			
			// Confirmation replays the back command directly to the superclass, skipping the
			// changed check that would reopen the dialog.
			super.commandAction(COMMANDS.CMD_NAVIGATION_BACK, d);
		}
		
		else
			super.commandAction(c, d);
	}

	public void setChanged(boolean hasChanged) {
		this.hasChanged = hasChanged;
	}

	public boolean getChanged() {
		return hasChanged;
	}

	/**
	 * Any change to either field marks the form changed, even if the text is later typed back to
	 * its original value.
	 */
	public void itemStateChanged(Item item) {
		setChanged(true);
		
	}

	

}
