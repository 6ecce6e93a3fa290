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
		eventControllers.addElement(controller);
		
		if (controller.getManager() != this) {
			controller.setManager(this);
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
					Event tempEvent = tempController.getNextEvent();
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
			// setManager and stop wake it.
			synchronized(this)
			{
				try {
					this.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
