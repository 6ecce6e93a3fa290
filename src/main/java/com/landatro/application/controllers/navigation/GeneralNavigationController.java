/*
 * Handles app-wide navigation, including back navigation over NAVIGATION_HISTORY, dashboard,
 * settings, share, alert, about, help and splash screens, composite events and exit. Going back
 * pops the history and queues a RELEASE event whose payload names the controller and managers that
 * may free their state. getReleasePayload chooses that payload from the screen that was left and
 * the screen now on top. Sharing needs login; otherwise an alert offers a login that replays the
 * share afterwards.
 */
package com.landatro.application.controllers.navigation;

import com.flurry.javame.FlurryAgent;
import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.model.LiveManager;
import com.landatro.application.model.MyNotesManager;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.model.ReferenceNotesManager;
import com.landatro.application.model.ViewNoteManager;
import com.landatro.application.views.AboutForm;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.DashboardForm;
import com.landatro.application.views.HelpForm;
import com.landatro.application.views.ShareForm;
import com.landatro.application.views.SplashForm;
import com.landatro.application.views.bookmarks.BookmarksForm;
import com.landatro.application.views.live.LiveEventSearchForm;
import com.landatro.application.views.notes.MyNotesForm;
import com.landatro.application.views.plans.BiblePlansAllPlansForm;
import com.landatro.application.views.plans.BiblePlansMyPlansForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.application.views.settings.SettingsForm;
import com.landatro.application.views.settings.SettingsLanguageForm;

import de.belrovo.polish.ui.Screen;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class GeneralNavigationController extends NavigationController implements EventListener
{
	private DashboardForm dashboardForm;
	private SettingsForm settingsForm;
	
	public void processEvent(Event event)
	{
		switch(event.getType())
		{
			case EVENTS.NAVIGATION_GO_BACK:				
				// Peeked before popping, so the screen being left is known once the history has
				// changed.
				Screen releaseScreen = NAVIGATION_HISTORY.peek();
				
				// A null payload pops one screen; a Screen payload pops via popFrom using that
				// screen.
				if(event.getPayload() == null)
					NAVIGATION_HISTORY.pop();
				else
					NAVIGATION_HISTORY.popFrom((Screen) event.getPayload());	
				
				// let the matching controller release its resources
				Object releasePayload = getReleasePayload(releaseScreen);
				// The payload is null when no release rule matches the transition.
				EVENT_SYSTEM.queueEvent(EVENTS.RELEASE, releasePayload);				
				
				break;
				
			case EVENTS.NAVIGATION_REMOVE_FROM_STACK:
				Screen item = (Screen) event.getPayload();
				NAVIGATION_HISTORY.removeFromStack(item);
				break;
				
			case EVENTS.SETTINGS_BEGIN_LANGUAGE_CHANGE:
				showLoading();
				break;
				
			case EVENTS.SETTINGS_FINISH_LANGUAGE_CHANGE:
				hideLoading();
				break;
				
			case EVENTS.SHOW_DASHBOARD_FORM:
				// The dashboard is cached, and release() leaves it in place.
				if(dashboardForm == null)
					dashboardForm = new DashboardForm(StyleSheet.dashboardscreenStyle);
				
				showDisplayable(dashboardForm);
				break;
				
			case EVENTS.SHOW_SETTINGS_FORM:
				if(settingsForm == null)
					settingsForm = new SettingsForm(StyleSheet.base_screenStyle);
				
				settingsForm.setContent();
				showDisplayable(settingsForm);
				
				break;
				
			case EVENTS.SHOW_SHARE_FORM:
				// The original share event is wrapped in SHOW_LOGIN_FORM. LoginController stores
				// it as the success event and queues it again after a successful login.
				if(! OPTIONS.isLoggedIn())
				{
					// ask for login first, then retry sharing
					Event e = new Event(EVENTS.SHOW_LOGIN_FORM, event);					
					EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[]{Locale.get(142), Locale.get(150), e});
					
					break;
				}
				
				// Payload layout is [subject, url].
				Object[] params = (Object[]) event.getPayload();
				String subject = (String) params[0];
				String url = (String) params[1];
				
				ShareForm form = new ShareForm(subject, url, StyleSheet.base_screenStyle);
				showDisplayable(form);
				
				break;

			case EVENTS.SHOW_ALERT:
				// Payload layout is [title, text, Event or null], where the event is the one the
				// alert can trigger.
				Object[] alertParams = (Object[]) event.getPayload();
				String aTitle = (String) alertParams[0];
				String aText = (String) alertParams[1];
				Event cmdEvent = (Event) alertParams[2];
				
				AlertForm alForm = new AlertForm(aTitle, aText, cmdEvent, StyleSheet.alertStyle);
				showDisplayable(alForm);
				
				break;
			
			case EVENTS.SHOW_INITIALIZATION_FORM:
				SplashForm sForm = new SplashForm(StyleSheet.splash_screenStyle);
				// The splash goes straight to NAVIGATION_HISTORY instead of through
				// showDisplayable.
				NAVIGATION_HISTORY.showDisplayable(sForm);
				
				break;
				
			case EVENTS.SHOW_ABOUT_FORM:
				AboutForm abForm = new AboutForm(StyleSheet.about_screenStyle);
				showDisplayable(abForm);
				
				break;
				
			case EVENTS.SHOW_SETTINGS_LANGUAGE_FORM:
				SettingsLanguageForm langForm = new SettingsLanguageForm(StyleSheet.base_screenStyle);
				showDisplayable(langForm);
				break;
				
			case EVENTS.SHOW_HELP_FORM:
				HelpForm hForm = new HelpForm(StyleSheet.base_screenStyle);
				showDisplayable(hForm);
				break;
				
			case EVENTS.SHOW_DUMMY_FORM:
				throw new IllegalArgumentException("sorry, no dummy form left");
				
			case EVENTS.COMPLEX_EVENT:
				handleComplexEvent(event);
				break;
				
			case EVENTS.EXIT:
				// Any Throwable from the analytics shutdown is swallowed so that notifyDestroyed()
				// is always reached.
				try
				{
					FlurryAgent.onDestroyApp();
				}
				catch(Throwable t)
				{}
				
				NAVIGATION_HISTORY.getMIDlet().notifyDestroyed();
				break;
		}		
	}
	
	public void handleComplexEvent(Event event)
	{
		// The contained events are queued in array order.
		Event[] events = (Event[]) event.getPayload();
		
		for(int i = 0; i < events.length; i++)
		{
			EVENT_SYSTEM.queueEvent(events[i]);
		}
	}
	
	/**
	 * Runs after the pop, so peek() gives the destination screen. The rules are checked in
	 * sequence, and a later match overwrites an earlier one. Leaving BookmarksForm for
	 * DashboardForm yields [BOOKMARKS_CONTROLLER, BookmarksManager]; leaving BibleReadChapterForm
	 * yields the reader entry whatever the destination; BiblePlansMyPlansForm always matches,
	 * while BiblePlansAllPlansForm matches only when returning to the dashboard.
	 */
	public Object getReleasePayload(Screen releaseForm)
	{		
		Screen currentForm = NAVIGATION_HISTORY.peek();
		Object[] result = null;
		
		if(releaseForm instanceof BookmarksForm && currentForm instanceof DashboardForm)
		{
			result = new Object[]{	GLOBAL.BOOKMARKS_CONTROLLER, 
									BookmarksManager.getInstance() 
			};
		}
		
		if(releaseForm instanceof BibleReadChapterForm)
		{
			result = new Object[]{	GLOBAL.BIBLE_NAVIGATION_CONTROLLER, 
									BibleReaderManager.getInstance() 
			};
		}
		
		if(releaseForm instanceof BiblePlansMyPlansForm || (releaseForm instanceof BiblePlansAllPlansForm && currentForm instanceof DashboardForm))
		{
			result = new Object[]{	GLOBAL.READING_PLANS_CONTROLLER, 
									ReadingPlansManager.getInstance() 
			};
		}
		
		if(releaseForm instanceof MyNotesForm && currentForm instanceof DashboardForm)
		{
			result = new Object[]{	GLOBAL.NOTES_CONTROLLER, 
									MyNotesManager.getInstance(),
									ReferenceNotesManager.getInstance(),
									ViewNoteManager.getInstance()
			};
		}
		
		if(releaseForm instanceof LiveEventSearchForm && currentForm instanceof DashboardForm)
		{
			result = new Object[]{	GLOBAL.LIVE_CONTROLLER, 
									LiveManager.getInstance()
			};
		}
		
		return result;		
	}
	
	public void release()
	{		
		// Only the settings form is dropped.
		settingsForm = null;		
	}
}
