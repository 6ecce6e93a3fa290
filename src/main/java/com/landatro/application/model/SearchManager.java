package com.landatro.application.model;

import com.landatro.objects.BibleSearchResult;

/******************************************************************************
 * <code>SearchManager.java</code>
 * 
 ***************************************************************************** */
public class SearchManager extends Manager {

    /** The query to be searched. */
    private String query;

    /** The page to be retrieved from the server. **/
    private Integer page = new Integer(1);

    /** The result of the search. */
    private BibleSearchResult results;

    private static SearchManager INSTANCE;

    /**
     * Lazily created; the release lock makes callers wait for a running clean().
     */
    public static synchronized SearchManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new SearchManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Gets the result of the search.
     *
     * @return the result
     */
    public BibleSearchResult getResult() {
        return this.results;
    }

    /**
     * Sets the result of the search.
     *
     * @param result
     *            the new result
     */
    public void setResults(BibleSearchResult result) {
        this.results = result;
    }

    /**
     * Clean.
     */
    public void clean() {
        this.results = null;
        // page becomes null rather than 1, so callers must set it again after a release.
        this.page = null;
        this.query = null;
    }
}
