/*
 * Turns EXCEPTION_ENCOUNTERED events into an error alert. It starts from localized title and
 * message texts and appends the exception's details: for LandaTroApiException its message and each
 * ApiError text, otherwise the exception message. It then hides loading and queues SHOW_ALERT with
 * no follow-up command.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.ApiError;

import de.belrovo.polish.util.Locale;

import java.util.Vector;

public class ErrorController implements EventListener
{
	public ErrorController()
	{
		// Registers itself at construction; it is not a NavigationController, so nothing else
		// wires it up.
		EVENT_SYSTEM.registerListener(this);
	}
	
	public void processEvent(Event e)
	{
		switch(e.getType())
		{
			case EVENTS.EXCEPTION_ENCOUNTERED:
				String title = Locale.get(138);
				String message = Locale.get(139);
				
				// With a null payload the alert shows only the generic localized message.
				if(e.getPayload() != null)
				{
					Exception ex = (Exception) e.getPayload();
					
					if(ex instanceof LandaTroApiException)
					{
						LandaTroApiException apiEx = (LandaTroApiException) ex;
						Vector	apiErrors = apiEx.getErrors();
						
						// The API message is appended with no separator, and each ApiError follows
						// after a blank line. With message M, API text T and errors e1, e2, the
						// result is "MT\n\ne1\n\ne2".
						if(apiEx.getMessage() != null)
							message = message + apiEx.getMessage();
						
						for(int i = 0; i < apiErrors.size(); i++)
						{
							ApiError error = (ApiError) apiErrors.elementAt(i);
							
							String errMsg = error.getError();							
							message = message + "\n\n" + errMsg;
						}
					}
					else
					{	
						message = message + "\n\n" + ex.getMessage();
					}					
				}				
				
				// Loading is hidden first so the alert is not left behind a loading screen.
				NavigationController.hideLoading();
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[]{title, message, null});
				break;
		}
	}
}
