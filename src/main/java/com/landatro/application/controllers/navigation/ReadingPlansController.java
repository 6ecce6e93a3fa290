package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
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
			case 990012:
				// show all plans, starting on the first page by default
				if (payload == null)
					payload = new Object[] { null, new Integer(1)};
				if (allPlansForm == null)
					allPlansForm = new BiblePlansAllPlansForm(StyleSheet.base_screenStyle);
				showLoading();
				EVENT_SYSTEM.queueEvent(200014, 2, payload);
				break;
			case 200014:
				showLoading();
				break;
			case 200015:
				// Assumes 990012 ran first and created allPlansForm; otherwise this throws and is
				// caught above.
				allPlansForm.setContent();
				hideLoading();
				showDisplayable(allPlansForm);
				break;
			case 990035:
			{
				if (readingPlanDayForm == null)
					readingPlanDayForm = new BibleReadingPlanDayForm(StyleSheet.base_screenStyle);
				showLoading();
				ReadingPlanDay readingPlanDay = (ReadingPlanDay) payload;
				EVENT_SYSTEM.queueEvent(200016, 2, new Object[] { readingPlanDay.getPlan(), new Integer(readingPlanDay.getCurrent()) });
				break;
			}
			case 200017:
				readingPlanDayForm.setContent();
				hideLoading();
				// The day form is shown only when the manager's context is -1; otherwise its
				// content is updated without switching screens.
				if (ReadingPlansManager.getInstance().getContext() == -1)
					showDisplayable(readingPlanDayForm);
				break;
			case 990013:
				EVENT_SYSTEM.queueEvent(200022, 2, event.getPayload());
				break;
			case 990036:
				EVENT_SYSTEM.queueEvent(200018, 2, payload);
				break;
			case 200018:
			case 200022:
				showLoading();
				break;
			case 200019:
				hideLoading();
				// Context 4 is set before the reader form is created, so the form sees it.
				ReadingPlansManager.getInstance().setContext(4);
				BibleReadReferenceForm bibleReadReferenceForm = new BibleReadReferenceForm(StyleSheet.reader_screenStyle);
				showDisplayable(bibleReadReferenceForm);
				break;
			case 200023:
				if (readingPlanForm == null)
					readingPlanForm = new BibleReadingPlanForm(StyleSheet.base_screenStyle);
				ReadingPlan readingPlan = (ReadingPlan) payload;
				readingPlanForm.setContent(readingPlan);
				hideLoading();
				showDisplayable(readingPlanForm);
				break;
			case 200024:
			case 200025:
			case 200026:
			{
				// reload the current page of my plans
				showLoading();
				// Reloads the page of my plans last stored in the descriptor after any of these
				// three result events.
				Integer page = ReadingPlansManager.getInstance().getMyPlansDescriptor().getPage();
				EVENT_SYSTEM.queueEvent(200020, 2, page);
				break;
			}
			case 990038:
				Object[] userInfo = (Object[]) OPTIONS.getOption(1);
				Object authToken = userInfo[2];
				if (authToken == null) {
					// we're not logged in. We need to show the login modal
					Event loginEvent = new Event(990008, event);
					EVENT_SYSTEM.queueEvent(990014, new Object[] { Locale.get(142),
							Locale.get(150), loginEvent });
				} else {
					if (myPlansForm == null)
						myPlansForm = new BiblePlansMyPlansForm(StyleSheet.base_screenStyle);
					
					// The form is shown in its loading state at once, before the first page (1) is
					// requested.
					myPlansForm.setLoading();
					showDisplayable(myPlansForm);
					EVENT_SYSTEM.queueEvent(200020, 2, new Integer(1));
				}
				break;
			case 200020:
				showLoading();
				break;
			case 200021:
				// Assumes 990038 created myPlansForm; otherwise the exception is caught above.
				myPlansForm.setContent();
				hideLoading();
				showDisplayable(myPlansForm);
				break;
			case 990052:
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
	
	public void handleShowReadingPlanCalendarView(Event event) {
		ReadingPlan readingPlan = (ReadingPlan) event.getPayload();
		ReadingPlansManager readingPlansManager = ReadingPlansManager.getInstance();
		readingPlansManager.setCurrentPlan(readingPlan);
		BiblePlansCalendarView calendarView = new BiblePlansCalendarView(StyleSheet.base_screenStyle);
		calendarView.setContent();
		showDisplayable(calendarView);
	}

	public void release() {
		allPlansForm = null;
		myPlansForm = null;
		readingPlanDayForm = null;
		readingPlanForm = null;
	}

}
