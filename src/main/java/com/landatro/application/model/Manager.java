package com.landatro.application.model;

/******************************************************************************
 * <code>Manager.java</code>
 *
 *****************************************************************************/
public abstract class Manager {
    /**
     * Lock clean and release on.
     */
    private final Object releaseLock = new Object();

    /**
     * Must call get().release() for the release lock to make sense.
     *
     * @return the release lock
     */
    public Object getReleaseLock() {
        return releaseLock;
    }

    /**
     * Release.
     */
    public void release() {
        // clean() runs under the same lock that getInstance() enters, so an instance is not handed
        // out mid-clean.
        synchronized (getReleaseLock()) {
            clean();
        }
    }

    /**
     * Clean.
     */
    protected abstract void clean();
}
