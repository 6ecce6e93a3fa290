package com.landatro.application.events.core;

import java.util.Vector;

/**
 * Holds a first-in first-out queue of events for one manager; the manager's thread takes them off
 * and hands them to this controller's listener list.
 */
public class EventController {
	
	Vector			events;				//	the list of events for this controller
	EventControllerManager	manager;	//	the controller manager
	EventListenerList listeners;		//	list of listeners to send events to
	
	//	constructor
	public EventController() {
		events = new Vector(10, 10);
	}
	//	constructor
	public EventController(EventControllerManager manager) {
		events = new Vector(10, 10);
		setManager(manager);
	}
	
	//	set the event controller manager
	public void setManager(EventControllerManager manager) {
		this.manager = manager;
		
		if (manager != null) {
			// The manager calls setManager back only when getManager differs, and this.manager is
			// already assigned here, so the two methods do not recurse.
			this.manager.addEventController(this);
			synchronized (manager) {
				// Wakes the manager thread, which waits on the manager object once every queue is
				// drained.
				this.manager.notifyAll();
			}
		}
	}
	
	//	get the event controller manager
	public EventControllerManager getManager() {
		return this.manager;
	}
	
	//	set listener list
	public void setListenerList(EventListenerList list) {
		listeners = list;
	}
	
	//	get listeners
	public EventListenerList getEventListenerList() {
		return listeners;
	}

	//	add an event to the end of the queue
	public void queueEvent(Event event) {
		events.addElement(event);
		
		if (manager != null) {
			synchronized (manager) {
				// Same wake-up as in setManager, so a newly queued event is processed without
				// waiting for some other notify.
				manager.notifyAll();
			}
		}
	}
	
	//	remove the indicated event from the queue
	public void removeEvent(Event event) {
		events.removeElement(event);
	}
	
	//	get the number of events in this controller
	public int getEventCount() {
		return events.size();
	}
	
	//	grab the next event off the queue without removing it.
	//	you can use this method to perform any pre-processing 
	//	on the event BEFORE it gets removed.  this method returns null 
	//	if there are no more events
	public Event peekNextEvent() {
		if (events.size() == 0) {
			return null;
		}
		
		return (Event)events.firstElement();
	}
	
	//	grab the next event off the queue
	public Event getNextEvent() {
		// On an empty queue this removes nothing and returns null.
		Event temp = peekNextEvent();
		removeEvent(temp);
		return temp;
	}
	
}
