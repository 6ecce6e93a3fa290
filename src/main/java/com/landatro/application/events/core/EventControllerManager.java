package com.landatro.application.events.core;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Runs one background thread started by the constructor. Each pass takes at most one event from
 * every controller in turn, so one busy controller cannot starve the others.
 */
public class EventControllerManager implements Runnable {
	
 	Vector eventControllers;
	boolean shouldRun = true;
	Thread thread;	
	
	//	constructor
	public EventControllerManager() {
		eventControllers = new Vector(1, 2);
		thread = new Thread(this);
		thread.start();
	}
	
	//	stop this event loop
	public void stop() {
		// Cleared before notifying, so the woken loop sees the flag and exits.
		shouldRun = false;
		synchronized (this) {
			notifyAll();
		}
	}
	
	//	add an event controller
	public void addEventController(EventController controller) {
		// setManager adds the controller itself, so it is added here only when it already has this
		// manager.
		if (controller.getManager() != this) {
			controller.setManager(this);
		} else {
			eventControllers.addElement(controller);
		}
	}
	
	//	remove an event controller
	public void removeEventController(EventController controller) {
		eventControllers.removeElement(controller);
	}
	
	//	run the controller loop
	public void run() {
		boolean hasMoreEvents = false;
		
		while (shouldRun) {
		
			hasMoreEvents = true;
			while (hasMoreEvents) {
				
				// A fresh enumeration on each pass picks up controllers added since the last pass.
				Enumeration controllers = eventControllers.elements();
				
				//	iterate through the controllers and process the next event of each
				hasMoreEvents = false;
				while (controllers.hasMoreElements()) {
					
					//	get the controller and event
					EventController tempController = (EventController)controllers.nextElement();
					// Peeked, not taken: removeEvent below takes it off once it is processed.
					Event tempEvent = tempController.peekNextEvent();
					if (tempEvent == null) {
						continue;
					}
					
					//	process the event with the listener list
					tempController.getEventListenerList().processEvent(tempEvent);
					tempController.removeEvent(tempEvent);
					
					//	are there more events on this controller?
					if (tempController.getEventCount() > 0) {
						hasMoreEvents = true;
					}
					
				}
			}
			// Sleeps only after a full pass leaves no controller with events; queueEvent,
			// setManager and stop wake it. Both are checked again under the lock, so a wake-up
			// sent during the pass is not lost.
			synchronized(this)
			{
				boolean idle = shouldRun;
				for (int i = 0; idle && i < eventControllers.size(); i++) {
					idle = ((EventController)eventControllers.elementAt(i)).getEventCount() == 0;
				}
				try {
					if (idle)
						this.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
