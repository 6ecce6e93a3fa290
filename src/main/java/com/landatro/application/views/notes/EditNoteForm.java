/*
 * Builds an editing screen for the note held by the shared EditNoteManager. The screen has two
 * text fields preloaded with the note's title and content, a button that opens the reference
 * editor, and three save buttons. Any edit in either field sets hasChanged through
 * itemStateChanged, and the Back handler reads that flag to decide whether to ask before leaving.
 * Each save button writes the field texts, a status string and the manager's temporary references
 * into that same Note. It then queues removal of this form from the navigation stack, followed by
 * the asynchronous save with the manager's context. addFormContent must run before any command
 * arrives, because the handlers read the fields it creates.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.EditNoteManager;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Note;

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

public class EditNoteForm extends BaseForm implements ItemCommandListener, ItemStateListener {

	TextField noteTitle;
	TextField noteContent;
	StringItem editReferences;

	StringItem saveAsPublic;
	StringItem saveAsPrivate;
	StringItem saveAsDraft;
	/**
	 * Becomes true on the first field edit; nothing in this class sets it back to false, so one
	 * edit keeps the Back question active until the form is left.
	 */
	boolean hasChanged = false;

	public EditNoteForm() {
		this(null);
	}

	public EditNoteForm(Style style) {

		super(style);
	}

	@Override
	public String getTitle() {
		return Locale.get(60);
	}

	public void addFormContent() {

		synchronized (getPaintLock()) {

			// Clearing the container and all commands first lets this method run again to rebuild
			// the screen without stacking a second set of items or a second Back command.
			container.clear();
			removeAllCommands();

			EditNoteManager manager = EditNoteManager.getInstance();
			// The note is taken from the singleton manager, so it must be set there before the
			// form is built; with a null note the getTitle call below throws a
			// NullPointerException.
			Note note = manager.getNote();

			Container itemContainer = new Container(false, StyleSheet.itemStyle);

			// 9999 is the maximum text length, and TextField.ANY accepts any characters; the same
			// limits apply to the content field.
			noteTitle = new TextField(Locale.get(54), note.getTitle(), 9999, TextField.ANY, StyleSheet.textfieldStyle);
			noteTitle.setItemStateListener(this);

			itemContainer.add(noteTitle);

			noteContent = new TextField(Locale.get(51), note.getContentText(), 9999, TextField.ANY, StyleSheet.textfieldStyle);
			noteContent.setItemStateListener(this);

			itemContainer.add(noteContent);

			// item for the Reference container
			StringItem referencesLabel = new StringItem(null, Locale.get(96), Item.LAYOUT_DEFAULT, StyleSheet.labelStyle);
			itemContainer.add(referencesLabel);

			editReferences = new StringItem(null, Locale.get(59), StringItem.LAYOUT_CENTER | StringItem.BUTTON, StyleSheet.buttonStyle);
			// Making CMD_SELECT the default command routes a press on the button to
			// commandAction(Command, Item) with this item as argument.
			editReferences.setDefaultCommand(COMMANDS.CMD_SELECT);
			editReferences.setItemCommandListener(this);
			itemContainer.add(editReferences);

			// item per Choose Container
			StringItem saveAsLabel = new StringItem(null, Locale.get(64), Item.LAYOUT_DEFAULT, StyleSheet.labelStyle);
			itemContainer.add(saveAsLabel);

			saveAsPublic = new StringItem(null, Locale.get(63), StringItem.LAYOUT_CENTER | StringItem.BUTTON, StyleSheet.list_itemStyle);
			saveAsPublic.setDefaultCommand(COMMANDS.CMD_SELECT);
			saveAsPublic.setItemCommandListener(this);
			itemContainer.add(saveAsPublic);

			saveAsPrivate = new StringItem(null, Locale.get(62), StringItem.LAYOUT_CENTER | StringItem.BUTTON, StyleSheet.list_itemStyle);
			saveAsPrivate.setDefaultCommand(COMMANDS.CMD_SELECT);
			saveAsPrivate.setItemCommandListener(this);
			itemContainer.add(saveAsPrivate);

			saveAsDraft = new StringItem(null, Locale.get(61), StringItem.LAYOUT_CENTER | StringItem.BUTTON, StyleSheet.list_itemStyle);
			saveAsDraft.setDefaultCommand(COMMANDS.CMD_SELECT);
			saveAsDraft.setItemCommandListener(this);
			itemContainer.add(saveAsDraft);

			append(itemContainer);

			addCommand(COMMANDS.CMD_NAVIGATION_BACK);
		}
	}

	/**
	 * Picks the action by comparing the pressed item by identity with the stored button fields;
	 * the command argument is not checked.
	 */
	public void commandAction(Command c, Item item) {

		EditNoteManager manager = EditNoteManager.getInstance();
		Note note = manager.getNote();

		if (item == editReferences) {

			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_NOTE_REFERENCES_FORM, note);

		} else if (item == saveAsDraft) {

			// Field text reaches the shared Note only here, so leaving by Back keeps the note's
			// previous title and content.
			note.setContentText(noteContent.getString());
			note.setTitle(noteTitle.getString());
			note.setUserStatus("draft");
			// References edited in EditNoteReferencesForm live in the manager's temporary
			// collection and are attached to the note only at save time.
			note.setReferences(manager.getTempReferences());

			// The removal event is queued before the save event, and the save carries the
			// manager's context and runs as ASYNC_EVENT.
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);

			EVENT_SYSTEM.queueEvent(EVENTS.BE_SAVE_NOTE, manager.getContext(), EVENT_SYSTEM.ASYNC_EVENT, note);

		} else if (item == saveAsPrivate) {

			note.setContentText(noteContent.getString());
			note.setTitle(noteTitle.getString());
			note.setUserStatus("private");
			note.setReferences(manager.getTempReferences());

			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);

			EVENT_SYSTEM.queueEvent(EVENTS.BE_SAVE_NOTE, manager.getContext(), EVENT_SYSTEM.ASYNC_EVENT, note);

		} else if (item == saveAsPublic) {

			note.setContentText(noteContent.getString());
			note.setTitle(noteTitle.getString());
			note.setUserStatus("public");
			note.setReferences(manager.getTempReferences());

			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);

			EVENT_SYSTEM.queueEvent(EVENTS.BE_SAVE_NOTE, manager.getContext(), EVENT_SYSTEM.ASYNC_EVENT, note);

		}
	}

	/**
	 * Back with unsaved edits opens a question dialog with this form as listener. Answering yes
	 * returns here as CMD_YES, which is turned into a plain Back, and without edits Back goes
	 * straight to the base class.
	 */
	@Override
	public void commandAction(Command c, Displayable d) {

		if (COMMANDS.CMD_NAVIGATION_BACK == c) {

			if (getChanged()) {
				// pop up question
				AlertForm.showQuestionDialog(Locale.get(142), Locale.get(135), this, null);
			} else {
				super.commandAction(c, d);
			}

		} else if (COMMANDS.CMD_YES == c) {
			// user confirmed discarding the changes -> go back
			super.commandAction(COMMANDS.CMD_NAVIGATION_BACK, d);

		} else {
			super.commandAction(c, d);
		}

	}

	public void setChanged(boolean value) {
		hasChanged = value;
	}

	public boolean getChanged() {
		return hasChanged;
	}

	@Override
	public void itemStateChanged(Item item) {

		EditNoteManager manager = EditNoteManager.getInstance();
		manager.getNote();

		// item has changed -> mark the form as modified
		setChanged(true);
	}

}
