package com.landatro.application.model;

import com.landatro.objects.Note;
import com.landatro.objects.ReferenceCollection;

/******************************************************************************
 * <code>EditNoteManager.java</code> This class manages the resources needed to
 * work with the edit notes screens. It also receives and commits events from
 * users performing actions such as scrolling, selecting versions, etc.
 * 
 ***************************************************************************** */
public class EditNoteManager {

    /**
     * Does not extend Manager, so it has no release lock and no clean; state lasts until replaced.
     */
    static EditNoteManager INSTANCE;

    /**
     * Holds 0 until setContext is called.
     */
    private int context;

    /** This is a copy of the note.references, so we don't have to always write to the collection on the server when it changes. */
    private ReferenceCollection tempCollection;

    private Note note = new Note();

    /**
     * Gets the single instance of EditNoteManager.
     *
     * @return single instance of EditNoteManager
     */
    public static synchronized EditNoteManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new EditNoteManager();
        return INSTANCE;
    }

    /**
     * Retrieves the context.
     *
     * @return the context of the menu. Ex. in selection mode / reader mode.
     */
    public int getContext() {
        return this.context;
    }

    /**
     * Sets the context.
     *
     * @param context
     *            the new context
     */
    public void setContext(int context) {
        this.context = context;
    }

    /**
     * Replaces the temp collection with a fresh copy, so edits to it leave note's references
     * untouched until written back.
     */
    public void copyReferencesToTemp() {
        tempCollection = new ReferenceCollection();
        tempCollection.addAll(note.getReferences());
    }

    public Note getNote() {
        return this.note;
    }

    public ReferenceCollection getTempReferences() {
        return this.tempCollection;
    }

    /**
     * Stores the given collection itself, not a copy, and returns it.
     */
    public ReferenceCollection setTempReferences(ReferenceCollection references) {
        return tempCollection = references;
    }

    public void setNote(Note note) {
        this.note = note;
    }

}
