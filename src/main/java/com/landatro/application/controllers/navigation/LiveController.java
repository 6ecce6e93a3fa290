/*
 * Drives live-event screens. Backend request events show loading, and the matching received or
 * complete events hide it and show a form or a localized notification. The live-search form is
 * cached and shared: search results refill it, and prayer and Q&A confirmations are shown on it.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.views.core.Notification;
import com.landatro.application.views.live.LiveEventForm;
import com.landatro.application.views.live.LiveEventItemForm;
import com.landatro.application.views.live.LiveEventPollResultForm;
import com.landatro.application.views.live.LiveEventSearchForm;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class LiveController extends NavigationController
{
	/**
	 * Created only by SHOW_LIVE_EVENT_SEARCH_FORM; other cases use it as is, so it may be null if
	 * that event never ran.
	 */
	private LiveEventSearchForm liveSearchForm;
	
	public void processEvent(Event event)
	{
		Object data = event.getPayload();
		String message;
		
		switch(event.getType())
		{
			case EVENTS.SHOW_LIVE_EVENT_SEARCH_FORM:
				if(liveSearchForm == null)
					liveSearchForm = new LiveEventSearchForm(StyleSheet.base_screenStyle);
				
				// Refilled on every show so a cached instance shows current content.
				liveSearchForm.setContent();		
				showDisplayable(liveSearchForm);
				break;
				
			case EVENTS.SHOW_LIVE_EVENT_FORM:
				showLoading();
				// The payload passes through unchanged as the request argument.
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_LIVE_EVENT, EVENT_SYSTEM.ASYNC_EVENT, data);
				break;
				
			case EVENTS.BE_REQUEST_LIVE_SEARCH_RESULTS:
				showLoading();
				break;
				
			// Assumes the search form exists, i.e. SHOW_LIVE_EVENT_SEARCH_FORM came first; otherwise this throws.
			case EVENTS.BE_RECEIVED_LIVE_SEARCH_RESULS:
				liveSearchForm.setContent();
				hideLoading();
				
				showDisplayable(liveSearchForm);
				break;
				
			case EVENTS.BE_RECEIVED_LIVE_EVENT:				
				hideLoading();
				LiveEventForm leForm = new LiveEventForm(StyleSheet.base_screenStyle);
				showDisplayable(leForm);
				break;
				
			case EVENTS.BE_SUBMIT_PRAYER_RESPONSE:
			case EVENTS.BE_SUBMIT_QA_RESPONSE:
			case EVENTS.BE_SUBMIT_POLL_RESPONSE:
				showLoading();
				break;
				
			case EVENTS.BE_PRAYER_RESPONSE_COMPLETE:
				message = Locale.get(34);
				
				hideLoading();
				// Attached to the cached search form, even if another screen is currently on top.
				Notification.show(message, liveSearchForm);
				break;
				
			case EVENTS.BE_QA_RESPONSE_COMPLETE:
				message = Locale.get(38);
				
				hideLoading();
				Notification.show(message, liveSearchForm);
				break;
				
			case EVENTS.BE_POLL_RESPONSE_COMPLETE:
				// Poll completion reuses the same localized text as Q&A, and opens a results form
				// that carries the notification.
				hideLoading();
				
				message = Locale.get(38);
				
				LiveEventPollResultForm lepr = new LiveEventPollResultForm(StyleSheet.base_screenStyle);
				showDisplayable(lepr);
				
				Notification.show(message, lepr);
				
				break;
				
			case EVENTS.SHOW_LIVE_EVENT_ITEM_FORM:
				LiveEventItemForm leif = new LiveEventItemForm(StyleSheet.base_screenStyle);
				showDisplayable(leif);
				break;	
		}
	}

	public void release()
	{
		// Dropping the search form makes the next SHOW_LIVE_EVENT_SEARCH_FORM build a new one.
		liveSearchForm = null;
	}
}
