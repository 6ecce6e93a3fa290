/*
 * Offers a static entry point that builds Event objects and passes each one to one of three
 * controllers, each with its own manager, while all three share one listener list. Every
 * queueEvent overload ends in queueEvent(Event, int). Missing arguments default to FAST_EVENT for
 * the type, CONTEXTS.UNDEFINED for the context and null for the payload.
 */
package com.landatro.application.events;

import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventController;
import com.landatro.application.events.core.EventControllerManager;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.events.core.EventListenerList;

public class EVENT_SYSTEM{
	/**
	 * Each controller is paired with its own manager instance, so no two controllers share one.
	 */
	private static EventControllerManager slowEventControllerManager = new EventControllerManager();
	private static EventController slowEventController = new EventController(slowEventControllerManager);
	
	private static EventControllerManager fastEventControllerManager = new EventControllerManager();
	private static EventController fastEventController = new EventController(fastEventControllerManager);
	
	private static EventControllerManager asyncEventControllerManager = new EventControllerManager();
	private static EventController asyncEventController = new EventController(asyncEventControllerManager);
	
	/**
	 * Static fields initialize in textual order, so this list exists before the static block below
	 * hands it to the controllers.
	 */
	private static EventListenerList listeners = new EventListenerList();
	
	static{
		slowEventController.setListenerList(listeners);
		fastEventController.setListenerList(listeners);
		asyncEventController.setListenerList(listeners);
	}
	
	/**
	 * These choose the controller in queueEvent and are a separate set from the CONTEXTS values.
	 */
	public static final int
	FAST_EVENT = 0,
	SLOW_EVENT = 1,
	ASYNC_EVENT = 2;
	
	public static void queueEvent(int eventID){ queueEvent(eventID, FAST_EVENT); }
	public static void queueEvent(int eventID, Object payload){ queueEvent(eventID, FAST_EVENT, payload); }
	public static void queueEvent(int eventID, int type){ queueEvent(eventID, type, null); }
	/**
	 * For example, queueEvent(3, SLOW_EVENT, p) becomes new Event(3, -1, p) and is queued on the
	 * slow controller.
	 */
	public static void queueEvent(int eventID, int type, Object payload){ queueEvent(eventID, CONTEXTS.UNDEFINED, type, payload); }
	public static void queueEvent(int eventID, int eventContext, int type, Object payload){
		Event event = new Event(eventID, eventContext, payload);
		queueEvent(event, type);
	}
	public static void queueEvent(Event event){ queueEvent(event, FAST_EVENT); }
	/**
	 * SLOW_EVENT is never compared directly; it only reaches the slow controller through the final
	 * else.
	 */
	public static void queueEvent(Event event, int type){
		//any type other than async or fast goes to the slow controller
		if(type == ASYNC_EVENT) asyncEventController.queueEvent(event);
		else if(type == FAST_EVENT) fastEventController.queueEvent(event);
		else slowEventController.queueEvent(event);
	}
	
	/**
	 * Both register methods add to the one shared list, so a listener added here is seen by all
	 * three controllers.
	 */
	public static void registerPriorityListener(EventListener listener){ listeners.addPriorityListener(listener); }
	public static void registerListener(EventListener listener){ listeners.addListener(listener); }
	
	public static void unregisterListener(EventListener listener){ listeners.removeListener(listener); }
}
