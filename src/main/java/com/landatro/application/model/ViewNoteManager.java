package com.landatro.application.model;

import com.landatro.objects.Note;

/******************************************************************************
 * <code>ViewNoteManager.java</code>
 * 
 * This class manages the resources needed to work with the notes. It
 * also receives and commits events from users performing actions such as
 * scrolling, selecting notes, etc.
 * 
 ***************************************************************************** */
public class ViewNoteManager extends Manager {

    static ViewNoteManager INSTANCE;
    
    /** The selected note. */
    private Note note = new Note();

    /**
     * Lazily created; waits on the release lock before returning.
     */
    public static synchronized ViewNoteManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ViewNoteManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    protected void clean() {
        // The note starts as an empty Note but is null after a release until setNote is called.
        this.note = null;
    }
}
