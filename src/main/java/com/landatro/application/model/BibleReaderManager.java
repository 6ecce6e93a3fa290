package com.landatro.application.model;

import com.landatro.application.global.GLOBAL;
import com.landatro.application.model.reader.ChapterDescriptor;

/******************************************************************************
 * <code>BibleReaderManager.java</code> This class manages the resources needed
 * to work with the Bible reader. It also receives and commits events from users
 * performing actions such as scrolling, selecting versions, etc.
 *
 * It also contains the global ChapterDescriptor which represents the chapters
 * on the screen currently.
 *
 * It also holds a context variable which determines how the menus will be
 * shown.
 *
 *****************************************************************************/
public class BibleReaderManager extends Manager {
    /**
     * Edits go to this working copy; commit copies it into chapterDescriptor and revert copies
     * back the other way.
     */
    private final ChapterDescriptor workChapterDescriptor = new ChapterDescriptor(); // never
                                                                                     // null

    private final ChapterDescriptor chapterDescriptor = new ChapterDescriptor(); // never
                                                                                 // null

    private static BibleReaderManager INSTANCE;

    /**
     * Read by the menus to decide how they are shown; defaults to 0.
     */
    private int context;

    /**
     * Gets the single instance of BibleReaderManager.
     *
     * @return single instance of BibleReaderManager
     */
    public static synchronized BibleReaderManager getInstance() {
        // Created lazily on first call; the instance is kept for the life of the program.
        if (INSTANCE == null)
            INSTANCE = new BibleReaderManager();
        // Taking the release lock waits for any release() in progress before the instance is
        // returned.
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    private BibleReaderManager() {
    }

    /**
     * Gets the work descriptor.
     *
     * @return the work descriptor
     */
    public ChapterDescriptor getWorkChapterDescriptor() {
        return this.workChapterDescriptor;
    }

    /**
     * Retrieves the context.
     *
     * @return the context of the Bible Reader. Ex. in selection mode / reader
     *         mode.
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
     * Gets the descriptor.
     *
     * @return the descriptor
     */
    public ChapterDescriptor getChapterDescriptor() {
        return this.chapterDescriptor;
    }

    /**
     * Commit changes to the version, book and chapter.
     */
    public void commit() {
        // Copies from the working descriptor, so the two objects stay separate and later edits do
        // not leak until the next commit.
        this.chapterDescriptor.copyFrom(this.workChapterDescriptor);
    }

    /**
     * Revert.
     */
    public void revert() {
        this.workChapterDescriptor.copyFrom(this.chapterDescriptor);
    }

    /**
     * Clean.
     */
    public void clean() {
        // Releases both descriptors and the shared chapter cache together.
        workChapterDescriptor.release();
        chapterDescriptor.release();
        GLOBAL.CACHE_CONTROLLER.release();
    }
}
