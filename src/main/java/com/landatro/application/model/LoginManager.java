/*
 * Holds a single Event in a lazily created singleton. setSuccessEvent stores it and
 * getSuccessEvent returns it. release(), inherited from Manager, nulls it under the instance's
 * release lock by calling clean().
 */
package com.landatro.application.model;

import com.landatro.application.events.core.Event;

/******************************************************************************
 * <code>LoginManager.java</code>
 *
 *****************************************************************************/
public class LoginManager extends Manager {

    private Event successEvent;

    private static LoginManager INSTANCE;

    public static synchronized LoginManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new LoginManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public Event getSuccessEvent() {
        return this.successEvent;
    }

    public void setSuccessEvent(Event successEvent) {
        this.successEvent = successEvent;
    }

    /**
     * After this runs, getSuccessEvent returns null until a new event is set.
     */
    public void clean() {
        this.successEvent = null;
    }

}
