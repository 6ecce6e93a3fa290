package com.landatro.application.model;

import com.landatro.objects.NoteCollection;

/******************************************************************************
 * This class supports maintaining the state of the notes, including page and mode
 * 
 * <code>MyNotesManager.java</code>
 * 
 ***************************************************************************** */
public class MyNotesManager extends Manager {

    /**
     * Package-visible, so other classes in this package can reach the instance directly.
     */
    static MyNotesManager INSTANCE;

    /** The page to be retrieved from the server. **/
    private Integer page = new Integer(1);

    /** The user's notes, or other users. */
    private String mode = null;

    /** The result of the notes that we'll be displaying. */
    private NoteCollection noteCollection;

    /**
     * Lazily created; waits on the release lock before returning.
     */
    public static synchronized MyNotesManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new MyNotesManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * get mode
     * 
     * @return mode
     */
    public String getMode() {
        return mode;
    }

    /**
     *  Set mode
     *  
     * @param mode
     *      the new mode
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Gets the notes.
     *
     * @return the notes
     */
    public NoteCollection getNoteCollection() {
        return this.noteCollection;
    }

    /**
     * Sets the notes.
     *
     * @param collection
     *            the new notes
     */
    public void setNoteCollection(NoteCollection collection) {
        this.noteCollection = collection;
    }

    /**
     * Clean.
     */
    protected void clean() {
        // page is not reset here and keeps its last value after a release.
        this.mode = null;
        this.noteCollection = null;
    }
}
