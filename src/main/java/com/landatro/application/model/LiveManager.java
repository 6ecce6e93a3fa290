/*
 * Keeps live event state in a lazily created singleton: a location string, an event collection,
 * the selected event, a loosely typed item and a poll result item. Values go in and out through
 * plain setters and getters. release(), inherited from Manager, calls clean() under the instance's
 * release lock, and clean() nulls all five fields.
 */
package com.landatro.application.model;

import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventCollection;
import com.landatro.objects.LiveEventPollResultItem;

/******************************************************************************
 * <code>LiveManager.java</code>
 *
 *****************************************************************************/
public class LiveManager extends Manager
{
    private String location;

    private LiveEventCollection collection;
    private LiveEvent liveEvent;
    private Object liveEventItem;
    private LiveEventPollResultItem pollResultItem;

    private static LiveManager INSTANCE;

    /**
     * Like the other managers, takes the instance's release lock before returning, so the instance
     * is not handed out while a release() is running clean().
     */
    public static synchronized LiveManager getInstance()
    {
        if(INSTANCE == null)
            INSTANCE = new LiveManager();
        synchronized(INSTANCE.getReleaseLock())
        {
            return INSTANCE;
        }
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public LiveEventCollection getCollection()
    {
        return collection;
    }

    public void setCollection(LiveEventCollection collection)
    {
        this.collection = collection;
    }

    public LiveEvent getLiveEvent()
    {
        return liveEvent;
    }

    public void setLiveEvent(LiveEvent liveEvent)
    {
        this.liveEvent = liveEvent;
    }

    public Object getLiveEventItem()
    {
        return liveEventItem;
    }

    /**
     * Takes any Object, so callers of getLiveEventItem must cast the result back to whatever type
     * was stored.
     */
    public void setLiveEventItem(Object liveEventItem)
    {
        this.liveEventItem = liveEventItem;
    }

    public LiveEventPollResultItem getPollResultItem()
    {
        return pollResultItem;
    }

    public void setPollResultItem(LiveEventPollResultItem pollResultItem)
    {
        this.pollResultItem = pollResultItem;
    }

    public void clean()
    {
        this.location = null;

        this.collection = null;
        this.liveEvent = null;
        this.liveEventItem = null;
        this.pollResultItem = null;
    }
}
