package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.EditNoteManager;
import com.landatro.application.model.MyNotesManager;
import com.landatro.application.model.ReferenceNotesManager;
import com.landatro.application.model.ViewNoteManager;
import com.landatro.application.views.core.Notification;
import com.landatro.application.views.notes.EditNoteForm;
import com.landatro.application.views.notes.EditNoteReferencesForm;
import com.landatro.application.views.notes.MyNotesForm;
import com.landatro.application.views.notes.ReferenceNotesForm;
import com.landatro.application.views.notes.ViewNoteForm;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.objects.ReferenceCollection;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Routes note events to screens and keeps the note forms alive between events so later events can
 * update them; release() drops all four.
 */
public class NotesController extends NavigationController implements EventListener {
	MyNotesForm myNotesForm = null;
	ReferenceNotesForm referenceNotesForm = null; // holds my notes for a reference
	EditNoteReferencesForm editNoteReferencesForm = null;
	EditNoteForm editNoteForm = null;
	
	public void processEvent(Event event) {
		switch (event.getType()) {
			case EVENTS.SHOW_EDIT_NOTE_REFERENCES_FORM:
				// show the edit references screen for the note in the payload
				handleShowEditNoteReferencesForm(event);
				break;
			case EVENTS.SHOW_EDIT_NOTE_FORM:
				// show the edit note screen for the note in the payload
				handleShowEditNoteForm(event);
				break;
			case EVENTS.SHOW_REFERENCE_NOTES_FROM_ALL_FORM:
				// request all the notes for the reference in the payload
				handleShowReferenceNotesFromAll(event);
				break;
			case EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE:
				// loading all the notes for a reference
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_PUBLIC_NOTES_FOR_REFERENCE:
				// fires when we receive all of the notes for a particular reference
				handleReceivedPublicNotesForReference(event);
				break;
			case EVENTS.SHOW_MY_NOTES_FORM:
				// show my notes, asking for a login first if needed
				handleShowMyNotesForm(event);
				break;
			case EVENTS.BE_REQUEST_MY_NOTES:
				// loading my notes
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_MY_NOTES:
				// fires when my notes have been loaded
				// payload[1] is null for plain my notes, otherwise it holds the references the notes belong to
				handleReceivedMyNotes(event);
				break;
			case EVENTS.SHOW_VIEW_NOTE_FORM:
			{
				// show the note in the payload in the view note form
				ViewNoteForm viewNoteForm = new ViewNoteForm(StyleSheet.base_screenStyle);
				ViewNoteManager.getInstance().setNote((Note) event.getPayload());
				viewNoteForm.addFormContent();
				showDisplayable(viewNoteForm);
				break;
			}
			case EVENTS.BE_SAVE_NOTE:
				// a note request is in progress
				showLoading();
				break;
			case EVENTS.BE_CONFIRMATION_SAVE_NOTE:
				// note has been saved
				hideLoading();
				handleConfirmationSaveNote(event);
				break;
			case EVENTS.BE_DELETE_NOTE:
				// a note request is in progress
				showLoading();
				break;
			case EVENTS.BE_CONFIRMATION_CREATE_NOTE:
				// note was created
				hideLoading();
				handleConfirmationCreateNote(event);
				break;
			case EVENTS.BE_CONFIRMATION_DELETE_NOTE:
				// a note has been deleted
				handleConfirmDeleteNote(event);
				break;
			// NOTIFY_OBJECT_CHANGE reaches this listener for any changed object; only the note currently
			// being edited triggers a refresh.
			case EVENTS.NOTIFY_OBJECT_CHANGE:
				// payload is the object that was changed. We ignore what we don't care about.
				handleNotifyObjectChange(event);
				break;
			case EVENTS.UPDATE_NOTE_REFERENCES:
				// payload Object[] = { Note note, ReferenceCollection references }
				handleUpdateNoteReferences(event);
			// Case UPDATE_NOTE_REFERENCES has no break and falls into default, which only breaks, so nothing else
			// runs.
			default:
				break;
		}
	}

	public void handleNotifyObjectChange(Event event) {
		Object changedObject = event.getPayload();
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		Note currentNote = editNoteManager.getNote();
		// if the changed object is the note being edited, refresh the edit forms
		if (currentNote == changedObject) {
			if (editNoteForm != null)
				editNoteForm.setChanged(true);
			if (editNoteReferencesForm != null)
				editNoteReferencesForm.addFormContent();
		}
	}
	
	/**
	 * Payload must be an Object[] of at least two elements, a Note then a ReferenceCollection; a
	 * non-null note is required or setReferences throws.
	 */
	public void handleUpdateNoteReferences(Event event) {
		Object[] payload = (Object[]) event.getPayload();
		Note noteUpdateReferences = (Note) payload[0];
		ReferenceCollection newReferences = (ReferenceCollection) payload[1];
		// set the references onto the note they belong to, which may not be the note currently being edited
		noteUpdateReferences.setReferences(newReferences);
		
		// if we were editing the references of this note, update the temp references
		// and redraw the screen
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		if (editNoteManager.getNote() != null) {
			Note editNote = editNoteManager.getNote();
			// Matches by id rather than identity, since the updated note may be a different
			// instance of the note being edited.
			if (editNote.getId() == noteUpdateReferences.getId()) {
				editNoteManager.setTempReferences(newReferences);
			}
		}
		
		// The references form is redrawn whenever it exists, even when the updated note is not the
		// one being edited.
		if (editNoteReferencesForm != null)
			editNoteReferencesForm.addFormContent();
	}
	
	public void handleConfirmDeleteNote(Event event) {
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		// CONTEXT_MY_NOTES means the note was opened from my notes, so only then is the my notes list
		// reloaded.
		if (editNoteManager.getContext() == CONTEXTS.CONTEXT_MY_NOTES) {
			// reload the current page of my notes
			MyNotesManager myNotesManager = MyNotesManager.getInstance();
			// Payload is { page, references, mode }; the null references slot makes the result
			// come back as plain my notes, not notes for a reference.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { myNotesManager.getPage(), null, 
					myNotesManager.getMode() });
		}
		// only show it if we've loaded the form already
		if (myNotesForm != null)
			Notification.show(Locale.get(49), myNotesForm);
	}
	
	/**
	 * The created note in the payload is not used; the reloaded page is what shows it.
	 */
	public void handleConfirmationCreateNote(Event event) {
		Note note = (Note) event.getPayload();
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		if (editNoteManager.getContext() == CONTEXTS.CONTEXT_MY_NOTES) {
			MyNotesManager myNotesManager = MyNotesManager.getInstance();
			// reload the current page of my notes so the new note shows up
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { myNotesManager.getPage(), 
					null, myNotesManager.getMode() });
		}
	}
	
	/**
	 * Updates the note in place on the my notes form instead of reloading the page.
	 */
	public void handleConfirmationSaveNote(Event event) {
		Note note = (Note) event.getPayload();
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		if (editNoteManager.getContext() == CONTEXTS.CONTEXT_MY_NOTES) {
			// the note can be found in our my notes, so let's update it there
			if (myNotesForm != null)
				myNotesForm.updateNotes(note);
		}
		
		// show a save notification on the my notes form
		if (myNotesForm != null)
			Notification.show(Locale.get(50), myNotesForm);
	}
	
	public void handleShowEditNoteReferencesForm(Event event) {
		Note note = (Note) event.getPayload();
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		// only reset the edited references if a different note is being edited
		if (note != editNoteManager.getNote()) {
			editNoteManager.setNote(note);
			// now lets copy the note's references to the version worked on locally
			editNoteManager.copyReferencesToTemp();
		}
		// recreate the form each time so it reflects the current references
		editNoteReferencesForm = new EditNoteReferencesForm(StyleSheet.base_screenStyle);
		editNoteReferencesForm.addFormContent();
		showDisplayable(editNoteReferencesForm);
	}
	
	public void handleShowEditNoteForm(Event event) {
		Note note = (Note) event.getPayload();
		EditNoteManager editNoteManager = EditNoteManager.getInstance();
		// Unlike the references form, this always resets the temp references, so edits to
		// references made before reopening are discarded.
		editNoteManager.setNote(note);
		// now lets copy the note's references back to the version worked on locally
		editNoteManager.copyReferencesToTemp();
		
		// The edit form is reused; setChanged(false) runs before filling it so the fresh content
		// starts unchanged.
		if (editNoteForm == null)
			editNoteForm = new EditNoteForm(StyleSheet.base_screenStyle);
		editNoteForm.setChanged(false);
		editNoteForm.addFormContent();
		
		showDisplayable(editNoteForm);
	}	
	
	/**
	 * Payload is { Integer page, ReferenceCollection references, NoteCollection notes }.
	 */
	public void handleReceivedPublicNotesForReference(Event event) {
		Object[] payload = (Object[]) event.getPayload();
		Integer page = (Integer) payload[0];
		ReferenceCollection references = (ReferenceCollection) payload[1];
		NoteCollection notes = (NoteCollection) payload[2];
		ReferenceNotesManager referenceNotesManager = ReferenceNotesManager.getInstance();
		referenceNotesManager.setPage(page);
		referenceNotesManager.setNoteCollection(notes);
		referenceNotesManager.setReferences(references);
		referenceNotesManager.setMode("all");
		// This local form shadows the referenceNotesForm field, so a new form is built each time
		// and the field is left untouched.
		ReferenceNotesForm referenceNotesForm = new ReferenceNotesForm(StyleSheet.base_screenStyle);
		referenceNotesForm.addFormContent();
		showDisplayable(referenceNotesForm);
	}
	
	public void handleShowReferenceNotesFromAll(Event event) {
		// get the first page of all the notes for the reference in the payload
		EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { new Integer(1), 
				event.getPayload() });
	}
	
	public void handleShowMyNotesForm(Event event) {
		// first make sure we are logged in.
		Object[] userInfo = (Object[]) OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER);
		// Index 2 of the user info option holds the auth token; null means not logged in.
		Object authToken = userInfo[2];
		if (authToken != null) {
			// we're logged in so show loading and get the first page
			showLoading();
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { new Integer(1), 
					null, null });
		} else {
			// The original event is wrapped so it can be replayed after a successful login.
			Event loginEvent = new Event(EVENTS.SHOW_LOGIN_FORM, event);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[] { Locale.get(142),
					Locale.get(150), loginEvent });
		}
	}
	
	/**
	 * Payload is { Integer page, ReferenceCollection or null, String mode, NoteCollection notes }.
	 */
	public void handleReceivedMyNotes(Event event) {
		Object[] payload = (Object[]) event.getPayload();
		Integer page = (Integer) payload[0];
		String mode = (String) payload[2];
		NoteCollection notes = (NoteCollection) payload[3];
		if (payload[1] == null) {
			// general my notes, not for a reference
			MyNotesManager myNotesManager = MyNotesManager.getInstance();
			myNotesManager.setPage(page);
			myNotesManager.setNoteCollection(notes);
			myNotesManager.setMode(mode);
			
			if (myNotesForm == null)
				myNotesForm = new MyNotesForm(StyleSheet.base_screenStyle);
			myNotesForm.addFormContent();
			showDisplayable(myNotesForm);
		} else {
			// my notes for a reference
			Integer p = (Integer) payload[0];
			ReferenceCollection references = (ReferenceCollection) payload[1];
			NoteCollection noteCol = (NoteCollection) payload[3];
			ReferenceNotesManager referenceNotesManager = ReferenceNotesManager.getInstance();
			referenceNotesManager.setPage(p);
			referenceNotesManager.setNoteCollection(noteCol);
			referenceNotesManager.setReferences(references);
			referenceNotesManager.setMode("my");
			
			if (referenceNotesForm == null)
				referenceNotesForm = new ReferenceNotesForm(StyleSheet.base_screenStyle);
			referenceNotesForm.addFormContent();
			showDisplayable(referenceNotesForm);
		}
	}
	
	public void release() {
		myNotesForm = null;
		referenceNotesForm = null;
		editNoteReferencesForm = null;
		editNoteForm = null;
	}
}
