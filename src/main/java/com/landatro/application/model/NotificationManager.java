/*
 * Keeps a notification collection and one active notification in a lazily created singleton, read
 * and written through plain getters and setters.
 */
package com.landatro.application.model;

import com.landatro.objects.Notification;
import com.landatro.objects.NotificationCollection;

/******************************************************************************
 * <code>NotificationManager.java</code>
 * 
 ***************************************************************************** */
public class NotificationManager extends Manager {

    private NotificationCollection collection;

    private Notification activeNotification;

    private static NotificationManager INSTANCE;

    /**
     * Takes the instance's release lock before returning, so a caller blocks while another thread
     * is inside release().
     */
    public static synchronized NotificationManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new NotificationManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public NotificationCollection getCollection() {
        return this.collection;
    }

    public void setCollection(NotificationCollection collection) {
        this.collection = collection;
    }

    public Notification getActiveNotification() {
        return this.activeNotification;
    }

    public void setActiveNotification(Notification activeNotification) {
        this.activeNotification = activeNotification;
    }

    /**
     * The body is empty, so release() only takes the release lock, and both the collection and the
     * active notification keep their values afterwards.
     */
    public void clean() {
    }
}
