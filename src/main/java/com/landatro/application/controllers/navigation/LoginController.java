/*
 * Runs the login flow. SHOW_LOGIN_FORM stores the event to replay after login and shows the form.
 * BE_RECEIVED_AUTHENTICATE_USER either alerts on failure, or saves the credentials, queues a
 * bookmark sync and navigates on. Navigation on success either replays the stored event after
 * removing the loading and login screens, or just goes back.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.LoginManager;
import com.landatro.application.views.LoadingForm;
import com.landatro.application.views.LoginForm;
import com.landatro.application.views.core.Notification;
import com.landatro.objects.BookmarkCollection;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class LoginController extends NavigationController
{
	private LoginForm loginForm;
	
	public LoginController()
	{
		// Registers itself at construction as a listener.
		EVENT_SYSTEM.registerListener(this);
	}
	
	public void processEvent(Event event)
	{
		switch(event.getType())
		{
			case EVENTS.BE_REQUEST_AUTHENTICATE_USER:
				showLoading();
				break;
			
			case EVENTS.BE_RECEIVED_AUTHENTICATE_USER:
				Object[] data = (Object[]) event.getPayload();
				
				// A null third element means authentication failed; the loading screen is removed
				// and an error alert is queued. On success the whole array is stored as the login
				// option.
				if(data[2] == null)
				{
					EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, LoadingForm.getInstance());
					EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[]{Locale.get(138), Locale.get(41), null});
				}
				else
				{
					// Login data is stored and KEY_SHOW_LOGIN_FORM_AT_STARTUP cleared before any follow-up event runs.
					OPTIONS.setOption(OPTIONS.KEY_USERNAME_PASSWORD_USER, data);
					OPTIONS.setOption(OPTIONS.KEY_SHOW_LOGIN_FORM_AT_STARTUP, Boolean.FALSE);
					
					// sync the locally stored bookmarks after login
					BookmarkCollection coll = (BookmarkCollection) OPTIONS.getOption(OPTIONS.KEY_BOOKMARKS);
					// Queued ahead of the navigation below, which then hides the loading screen it shows; then stored back in KEY_BOOKMARKS.
					EVENT_SYSTEM.queueEvent(EVENTS.ADD_TO_BOOKMARKS, coll);
					OPTIONS.setOption(OPTIONS.KEY_BOOKMARKS, coll);
					
					Event loginSuccess = LoginManager.getInstance().getSuccessEvent();					
					
					// The success event is whatever SHOW_LOGIN_FORM carried, for example the
					// wrapped share event, which is replayed once both screens are gone.
					if(loginSuccess != null)
					{
						EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, LoadingForm.getInstance());
						EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, loginForm);						
						EVENT_SYSTEM.queueEvent(loginSuccess);
					}
					else
					{
						EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, LoadingForm.getInstance());
						EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK);
					}
					
					// The notification is attached to the login form before the field is cleared,
					// even though that form has just been queued for removal.
					Notification.show(Locale.get(43), loginForm);
					loginForm = null;					
				}

				break;
			
			case EVENTS.SHOW_LOGIN_FORM:
				// The payload may be null; a later successful login then simply navigates back.
				Event loginEvent = (Event) event.getPayload();
				LoginManager.getInstance().setSuccessEvent(loginEvent);
				loginForm = new LoginForm(StyleSheet.base_screenStyle);
				showDisplayable(loginForm);
				break;
		}
		
	}
	
	/**
	 * Nothing is cached beyond loginForm, which is already cleared on successful login.
	 */
	public void release()
	{
		
	}

}
