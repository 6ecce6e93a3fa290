package com.landatro.application.model;

import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabel;
import com.landatro.objects.BookmarkLabelCollection;

/******************************************************************************
 * This class supports maintaining the state of the bookmarks, including page
 * 
 * <code>BookmarksManager.java</code>
 * 
 ***************************************************************************** */
public class BookmarksManager extends Manager {

    /** The page to be retrieved from the server. **/
    private Integer page = new Integer(1);
    /**
     * Label paging is separate from bookmark paging; both start at 1 and clean() resets both to 1.
     */
    private Integer bookmarksLabelPage = new Integer(1);

    /** The current filter set on the bookmark labels **/
    private BookmarkLabel currentLabelFilter = null;

    /** The downloaded bookmarks. */
    private BookmarkCollection bookmarkCollection;

    /** The downloaded bookmark labels. */
    private BookmarkLabelCollection bookmarkLabelCollection;

    /** The bookmark we're working with, for editing labels. */
    private Bookmark workingBookmark = null;

    private static BookmarksManager INSTANCE;

    /**
     * Lazily created; entering the release lock waits out a running release().
     */
    public static synchronized BookmarksManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new BookmarksManager();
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
     * Gets the downloaded bookmarks.
     *
     * @return the bookmarks
     */
    public BookmarkCollection getBookmarkCollection() {
        return this.bookmarkCollection;
    }

    /**
     * Sets the downloaded bookmarks.
     *
     * @param collection
     *            the new bookmarks
     */
    public void setBookmarkCollection(BookmarkCollection collection) {
        this.bookmarkCollection = collection;
    }

    /**
     * Clean.
     */
    public void clean() {
        // Pages go back to 1 instead of null, so getPage never returns null after clean.
        this.page = new Integer(1);
        this.bookmarksLabelPage = new Integer(1);
        // currentLabelFilter and workingBookmark are not cleared here and survive a release.
        this.bookmarkCollection = null;
        this.bookmarkLabelCollection = null;
    }

    /**
     * Returns the working bookmark we're editing labels for.
     * @return the working bookmark
     */
    public Bookmark getWorkingBookmark() {
        return this.workingBookmark;
    }

    /**
     * Sets the working bookmark
     * @param workingBookmark
     */
    public void setWorkingBookmark(Bookmark workingBookmark) {
        this.workingBookmark = workingBookmark;
    }

    public Integer getBookmarksLabelsPage() {
        return this.bookmarksLabelPage;
    }

    public void setBookmarksLabelsPage(Integer bookmarksLabelPage) {
        this.bookmarksLabelPage = bookmarksLabelPage;
    }

    public BookmarkLabelCollection getBookmarkLabelCollection() {
        return this.bookmarkLabelCollection;
    }

    public void setBookmarkLabelCollection(BookmarkLabelCollection bookmarkLabelCollection) {
        this.bookmarkLabelCollection = bookmarkLabelCollection;
    }

    public BookmarkLabel getCurrentLabelFilter() {
        return this.currentLabelFilter;
    }

    public void setCurrentLabelFilter(BookmarkLabel currentLabelFilter) {
        this.currentLabelFilter = currentLabelFilter;
    }
}
