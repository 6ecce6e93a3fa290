/*
 * Frees memory held by the app's data holders when a RELEASE event arrives. The constructor
 * registers it as a priority listener. The payload is an array, and each element that is a Manager
 * or a NavigationController has release() called on it and is logged. Other elements, other event
 * types and a null payload are ignored.
 */
package com.landatro.application.controllers.data;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.model.Manager;

import de.belrovo.polish.util.Debug;

/**
 * Listeners for all memory management data consumers, call the release method on the consumer when a release event is fired.
 * 
 */
public class ReleaseController implements EventListener {

	public ReleaseController(){
		EVENT_SYSTEM.registerPriorityListener(this);
	}
	
	public void processEvent(Event e) {
		switch(e.getType()){
		
		case EVENTS.RELEASE:
			Object[] consumers = (Object[]) e.getPayload();
			
			if (consumers != null) {
				for (int i = 0; i < consumers.length; i++) {
					Object c = consumers[i];
					
					// Manager is tested first, so an object of both types is released once, as a
					// Manager.
					if (c instanceof Manager) {
						Manager m = (Manager) c;
						m.release();
						Debug.debug("debug", "com.landatro.application.controllers.data.ReleaseController", 36, "released ", m);
					}else if(c instanceof NavigationController){
						NavigationController nc = (NavigationController) c;
						nc.release();
						Debug.debug("debug", "com.landatro.application.controllers.data.ReleaseController", 42, "released ", nc);
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
