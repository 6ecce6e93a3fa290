package com.landatro.application.events.core;

import de.belrovo.polish.util.Debug;

import java.util.Enumeration;
import java.util.Vector;

public class EventListenerList {

	Vector	listeners;	//	list of listeners registered for this event

	
	//	constructor
	public EventListenerList() {
		listeners = new Vector(5, 5);
	}
	
	//	add a listener, removing any previous registration, to the end of the list for calling order
	public void addListener(EventListener listener) {
		// Removing first keeps each listener in the list at most once, so re-adding one moves it
		// rather than duplicating it.
		removeListener(listener);
		listeners.addElement(listener);
	}
	
	//	add a listener, removing any previous registration, to the top of the list for calling order
	public void addPriorityListener(EventListener listener) {
		removeListener(listener);
		listeners.insertElementAt(listener, 0);
	}
	
	//	remove a listener
	public void removeListener(EventListener listener) {
		listeners.removeElement(listener);
	}
	
	//	process an event
	public void processEvent(Event event) {
		EventListener listener = null;
		
		try {
			Enumeration e = listeners.elements();
			// Listeners are called in list order. An exception from one stops delivery to all
			// listeners after it, and the failing listener is logged.
			while (e.hasMoreElements()) {
				listener = (EventListener)e.nextElement();
				listener.processEvent(event);
			}
		} catch (Exception e) {
			Debug.debug("error", "com.landatro.application.events.core.EventListenerList", 75, "error for event "+event.getType()+" on listener ", listener);
			e.printStackTrace();
		}
	}
	
	
}
