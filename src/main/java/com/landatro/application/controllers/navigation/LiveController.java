package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.views.core.Notification;
import com.landatro.application.views.live.LiveEventForm;
import com.landatro.application.views.live.LiveEventItemForm;
import com.landatro.application.views.live.LiveEventPollResultForm;
import com.landatro.application.views.live.LiveEventSearchForm;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Routes live event search, event, item and poll screens; the search form is cached until
 * release().
 */
public class LiveController extends NavigationController
{
	private LiveEventSearchForm liveSearchForm;
	
	public void processEvent(Event event)
	{
		Object data = event.getPayload();
		String message;
		
		switch(event.getType())
		{
			case 990047:
				if(liveSearchForm == null)
					liveSearchForm = new LiveEventSearchForm(StyleSheet.base_screenStyle);
				
				liveSearchForm.setContent();		
				showDisplayable(liveSearchForm);
				break;
				
			case 990048:
				showLoading();
				// Shows loading, then queues the request with the selected payload.
				EVENT_SYSTEM.queueEvent(200036, 2, data);
				break;
				
			case 200034:
				showLoading();
				break;
				
			// Assumes the search form exists, i.e. 990047 came first; otherwise this throws.
			case 200035:
				liveSearchForm.setContent();
				hideLoading();
				
				showDisplayable(liveSearchForm);
				break;
				
			case 200037:				
				hideLoading();
				LiveEventForm leForm = new LiveEventForm(StyleSheet.base_screenStyle);
				showDisplayable(leForm);
				break;
				
			case 200038:
			case 200040:
			case 200042:
				showLoading();
				break;
				
			case 200039:
				message = Locale.get(34);
				
				hideLoading();
				// The notification attaches to the search form, which may be null if search was
				// never opened.
				Notification.show(message, liveSearchForm);
				break;
				
			case 200041:
				message = Locale.get(38);
				
				hideLoading();
				Notification.show(message, liveSearchForm);
				break;
				
			// Poll results are shown first so the notification can attach to the new form.
			case 200043:
				hideLoading();
				
				message = Locale.get(38);
				
				LiveEventPollResultForm lepr = new LiveEventPollResultForm(StyleSheet.base_screenStyle);
				showDisplayable(lepr);
				
				Notification.show(message, lepr);
				
				break;
				
			case 990049:
				LiveEventItemForm leif = new LiveEventItemForm(StyleSheet.base_screenStyle);
				showDisplayable(leif);
				break;	
		}
	}

	public void release()
	{
		liveSearchForm = null;
	}
}
