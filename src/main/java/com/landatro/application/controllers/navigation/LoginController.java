package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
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

/**
 * Handles login form display and the login result; registers itself on construction.
 */
public class LoginController extends NavigationController
{
	private LoginForm loginForm;
	
	public LoginController()
	{
		EVENT_SYSTEM.registerListener(this);
	}
	
	public void processEvent(Event event)
	{
		switch(event.getType())
		{
			case 200007:
				showLoading();
				break;
			
			case 200008:
				Object[] data = (Object[]) event.getPayload();
				
				// A null third element marks failed login: loading is removed and an alert shown.
				if(data[2] == null)
				{
					EVENT_SYSTEM.queueEvent(998882, LoadingForm.getInstance());
					EVENT_SYSTEM.queueEvent(990014, new Object[]{Locale.get(138), Locale.get(41), null});
				}
				else
				{
					// Login data is stored and option 2 cleared before any follow-up event runs.
					OPTIONS.setOption(1, data);
					OPTIONS.setOption(2, Boolean.FALSE);
					
					// sync the locally stored bookmarks after login
					BookmarkCollection coll = (BookmarkCollection) OPTIONS.getOption(6);
					// Queued ahead of the navigation below, which then hides the loading screen it shows; then stored back in option 6.
					EVENT_SYSTEM.queueEvent(100012, coll);
					OPTIONS.setOption(6, coll);
					
					Event loginSuccess = LoginManager.getInstance().getSuccessEvent();					
					
					// With a success event, the login screen is removed and that event run;
					// without one, the app goes back.
					if(loginSuccess != null)
					{
						EVENT_SYSTEM.queueEvent(998882, LoadingForm.getInstance());
						EVENT_SYSTEM.queueEvent(998882, loginForm);						
						EVENT_SYSTEM.queueEvent(loginSuccess);
					}
					else
					{
						EVENT_SYSTEM.queueEvent(998882, LoadingForm.getInstance());
						EVENT_SYSTEM.queueEvent(998881);
					}
					
					Notification.show(Locale.get(43), loginForm);
					// Dropped so the next login request builds a new form.
					loginForm = null;					
				}

				break;
			
			case 990008:
				Event loginEvent = (Event) event.getPayload();
				LoginManager.getInstance().setSuccessEvent(loginEvent);
				loginForm = new LoginForm(StyleSheet.base_screenStyle);
				showDisplayable(loginForm);
				break;
		}
		
	}
	
	public void release()
	{
		
	}

}
