package com.landatro.application.events.core;

/**
 * Implemented by anything that reacts to events delivered through an EventListenerList.
 */
public interface EventListener {
	
	//	method called when a listener fires an event
	public void processEvent(Event event);
	
}
