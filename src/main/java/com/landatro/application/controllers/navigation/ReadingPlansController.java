/*
 * Routes reading-plan navigation events through a fixed cycle: a SHOW event queues an asynchronous
 * BE_REQUEST event carrying its payload, the request event shows the loading form, and the
 * matching BE_RECEIVED event fills a form, hides loading and displays it. Four forms are cached in
 * fields and built lazily, so each receive step relies on its show step having run first. Shared
 * state such as the current plan, the context and the my-plans page lives in the
 * ReadingPlansManager singleton. Calling release drops the cached forms so later show events
 * rebuild them.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.views.plans.BiblePlansAllPlansForm;
import com.landatro.application.views.plans.BiblePlansCalendarView;
import com.landatro.application.views.plans.BiblePlansMyPlansForm;
import com.landatro.application.views.plans.BibleReadReferenceForm;
import com.landatro.application.views.plans.BibleReadingPlanDayForm;
import com.landatro.application.views.plans.BibleReadingPlanForm;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanDay;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class ReadingPlansController extends NavigationController {
	private BiblePlansAllPlansForm allPlansForm;
	private BiblePlansMyPlansForm myPlansForm;
	private BibleReadingPlanDayForm readingPlanDayForm;
	private BibleReadingPlanForm readingPlanForm;
	
	public void processEvent(Event event) {
		// Any exception while handling an event, such as a cast or null form, is printed and
		// swallowed so dispatch continues; the loading form is hidden.
		try {
			Object payload = event.getPayload();
			switch (event.getType()) {
			case EVENTS.SHOW_READING_PLANS_NAVIGATION:
				// show all plans, starting on the first page by default
				if (payload == null)
					payload = new Object[] { null, new Integer(1)};
				// The form is built here, before the request is queued, so that
				// BE_RECEIVED_CATEGORY finds it; a non-null payload is forwarded to the request
				// unchanged.
				if (allPlansForm == null)
					allPlansForm = new BiblePlansAllPlansForm(StyleSheet.base_screenStyle);
				showLoading();
				EVENT_SYSTEM.queueEvent(EVENTS.BE_PLANS_REQUEST_CATEGORY_DETAILS, EVENT_SYSTEM.ASYNC_EVENT, payload);
				break;
			case EVENTS.BE_PLANS_REQUEST_CATEGORY_DETAILS:
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_CATEGORY:
				// Assumes SHOW_READING_PLANS_NAVIGATION ran first and created allPlansForm; otherwise this throws and is
				// caught above.
				allPlansForm.setContent();
				hideLoading();
				showDisplayable(allPlansForm);
				break;
			case EVENTS.SHOW_INDIVIDUAL_PLAN_NAVIGATION_FORM:
			{
				// This form is built before the day request goes out, because
				// BE_RECEIVED_READING_PLAN_DAY only fills it and never creates it.
				if (readingPlanDayForm == null)
					readingPlanDayForm = new BibleReadingPlanDayForm(StyleSheet.base_screenStyle);
				showLoading();
				ReadingPlanDay readingPlanDay = (ReadingPlanDay) payload;
				// The payload must be a ReadingPlanDay; the request carries its plan and its
				// current day boxed as an Integer.
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DAY, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { readingPlanDay.getPlan(), new Integer(readingPlanDay.getCurrent()) });
				break;
			}
			case EVENTS.BE_RECEIVED_READING_PLAN_DAY:
				readingPlanDayForm.setContent();
				hideLoading();
				// The day form is refilled and loading is hidden in every context, but the form is
				// displayed only while the context is UNDEFINED. For example, after
				// CONTEXT_VIEWING_PLAN_REFERENCE has been set below, the current screen stays in
				// front.
				if (ReadingPlansManager.getInstance().getContext() == CONTEXTS.UNDEFINED)
					showDisplayable(readingPlanDayForm);
				break;
			case EVENTS.SHOW_PLAN_PREVIEW:
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DETAILS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
				break;
			case EVENTS.SHOW_READING_PLAN_REFERENCE:
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT, payload);
				break;
			// Both request events fall through to the same loading step.
			case EVENTS.BE_REQUEST_REFERENCE:
			case EVENTS.BE_REQUEST_INDIVIDUAL_PLAN_DETAILS:
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_REFERENCE:
				hideLoading();
				// CONTEXT_VIEWING_PLAN_REFERENCE is set before the reader form is created, so the form sees it.
				ReadingPlansManager.getInstance().setContext(CONTEXTS.CONTEXT_VIEWING_PLAN_REFERENCE);
				BibleReadReferenceForm bibleReadReferenceForm = new BibleReadReferenceForm(StyleSheet.reader_screenStyle);
				showDisplayable(bibleReadReferenceForm);
				break;
			case EVENTS.BE_RECEIVED_READING_PLAN:
				// One plan form is reused for every plan, and setContent replaces whatever plan it
				// showed before.
				if (readingPlanForm == null)
					readingPlanForm = new BibleReadingPlanForm(StyleSheet.base_screenStyle);
				ReadingPlan readingPlan = (ReadingPlan) payload;
				readingPlanForm.setContent(readingPlan);
				hideLoading();
				showDisplayable(readingPlanForm);
				break;
			// All three subscription changes fall through to one reload. The page number comes
			// from the manager's my-plans descriptor, so a missing descriptor throws here and ends
			// in the catch below.
			case EVENTS.BE_RESET_SUBSCRIPTION:
			case EVENTS.BE_SUBSCRIBE_TO_PLAN:
			case EVENTS.BE_UNSUBSCRIBE_FROM_PLAN:
			{
				// reload the current page of my plans
				showLoading();
				Integer page = ReadingPlansManager.getInstance().getMyPlansDescriptor().getPage();
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_PLANS, EVENT_SYSTEM.ASYNC_EVENT, page);
				break;
			}
			case EVENTS.SHOW_MY_PLANS:
				// Index 2 of the stored user-info array holds the auth token, and null means not
				// logged in; the alert's login event carries this SHOW_MY_PLANS event as its
				// payload.
				Object[] userInfo = (Object[]) OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER);
				Object authToken = userInfo[2];
				if (authToken == null) {
					// we're not logged in. We need to show the login modal
					Event loginEvent = new Event(EVENTS.SHOW_LOGIN_FORM, event);
					EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[] { Locale.get(142),
							Locale.get(150), loginEvent });
				} else {
					if (myPlansForm == null)
						myPlansForm = new BiblePlansMyPlansForm(StyleSheet.base_screenStyle);
					
					// The form is put in its loading state and shown at once, then page 1 is
					// requested; BE_RECEIVED_MY_PLANS later fills this same instance.
					myPlansForm.setLoading();
					showDisplayable(myPlansForm);
					EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_PLANS, EVENT_SYSTEM.ASYNC_EVENT, new Integer(1));
				}
				break;
			case EVENTS.BE_REQUEST_MY_PLANS:
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_MY_PLANS:
				// Assumes SHOW_MY_PLANS created myPlansForm; otherwise the exception is caught above.
				myPlansForm.setContent();
				hideLoading();
				showDisplayable(myPlansForm);
				break;
			case EVENTS.SHOW_READING_PLAN_CALENDAR_VIEW:
				handleShowReadingPlanCalendarView(event);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// a loading form shown for the event that failed is not left standing
			hideLoading();
		}
	}
	
	/**
	 * The plan must be stored as the manager's current plan before setContent runs; a new calendar
	 * view is built on every call rather than cached.
	 */
	public void handleShowReadingPlanCalendarView(Event event) {
		ReadingPlan readingPlan = (ReadingPlan) event.getPayload();
		ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();
		readingPlansManager.setCurrentPlan(readingPlan);
		BiblePlansCalendarView calendarView = new BiblePlansCalendarView(StyleSheet.base_screenStyle);
		calendarView.setContent();
		showDisplayable(calendarView);
	}

	/**
	 * After release, a BE_RECEIVED event that arrives before its SHOW event finds a null form, and
	 * the catch above absorbs the error.
	 */
	public void release() {
		allPlansForm = null;
		myPlansForm = null;
		readingPlanDayForm = null;
		readingPlanForm = null;
	}

}
