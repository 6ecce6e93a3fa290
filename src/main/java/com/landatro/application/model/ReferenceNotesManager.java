package com.landatro.application.model;

import com.landatro.objects.NoteCollection;
import com.landatro.objects.ReferenceCollection;

/******************************************************************************
 * This class supports maintaining the state of the notes, including page and mode
 * 
 * <code>ReferenceNotesManager.java</code>
 * 
 ***************************************************************************** */
public class ReferenceNotesManager extends Manager {

    static ReferenceNotesManager INSTANCE;

    /** The page to be retrieved from the server. **/
    private Integer page = new Integer(1);

    /** The user's notes, or other users. */
    private String mode = null;

    /** The result of the notes that we'll be displaying. */
    private NoteCollection noteCollection;

    /** The references. */
    private ReferenceCollection references;

    /**Constants */
    public static final String MODE_MY_NOTES = "my";
    /**
     * Values meant for setMode; the mode field itself accepts any string.
     */
    public static final String MODE_ALL_NOTES = "all";


    /**
     * Lazily created; waits on the release lock so a running clean() completes.
     */
    public static synchronized ReferenceNotesManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ReferenceNotesManager();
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

    public ReferenceCollection getReferences() {
        return references;
    }

    public void setReferences(ReferenceCollection references) {
        this.references = references;
    }
    
    
    /**
     * Clean.
     */
    protected void clean() {
        // Sets page to null, not 1, so after a release getPage returns null until setPage is
        // called again.
        this.page = null;
        this.mode = null;
        this.noteCollection = null;
        this.references = null;
    }
}
