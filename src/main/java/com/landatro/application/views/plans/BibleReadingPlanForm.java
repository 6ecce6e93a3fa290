/*
 * Shows the detail page of one reading plan and reacts to its buttons. setContent rebuilds the
 * screen under the paint lock and stores the plan both here and in ReadingPlansManager. It
 * branches on whether the plan has a subscription: without one it offers start and view, and with
 * one it offers view, catch-up, stop and a progress item. Share, calendar and the publisher link
 * appear in both cases. Button presses arrive in commandAction(Command, Item), which identifies
 * the button by reference against the fields and queues the matching event.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.polish.extensions.item.PlanPreviewProgressItem;
import com.landatro.polish.extensions.item.Spacer;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import javax.microedition.io.ConnectionNotFoundException;

public class BibleReadingPlanForm extends BaseForm 
	implements ItemCommandListener, CommandListener {

	/**
	 * The plan last passed to setContent; every button action reads it.
	 */
	protected ReadingPlan currentPlan;
	/**
	 * Button fields are matched by identity in commandAction. Each is assigned only when
	 * setContent builds it, so which ones exist depends on the subscription branch taken.
	 */
	protected StringItem startPlanButton;
	protected StringItem stopPlanButton;
	protected StringItem viewPlanButton;
	protected StringItem sharePlanButton;
	protected StringItem catchMeUpButton;
	protected StringItem calendarViewButton;
	protected StringItem url;
	
	public BibleReadingPlanForm() {
		this(null);
	}
	
	public BibleReadingPlanForm(Style style) {
		super(style);
	}
	
	public void setContent(ReadingPlan plan) {
		// Holding the paint lock keeps painting from seeing the container half rebuilt.
		synchronized (getPaintLock()) {
			container.clear();
			removeAllCommands();
			this.currentPlan = plan;
			ReadingPlansManager.getInstance().setCurrentPlan(currentPlan);
			// A null subscription selects the unsubscribed layout, with start shown first and view
			// second.
			if (currentPlan.getSubscription()==null) {
				startPlanButton = new StringItem(null, Locale.get(109), StyleSheet.plan_start_buttonStyle);
				startPlanButton.setAppearanceMode(StringItem.INTERACTIVE);
				startPlanButton.setDefaultCommand(COMMANDS.CMD_SELECT);
				startPlanButton.setItemCommandListener(this);
				append(startPlanButton);
				
				viewPlanButton = new StringItem(null, Locale.get(107), StyleSheet.buttonStyle);
				viewPlanButton.setAppearanceMode(StringItem.INTERACTIVE);
				viewPlanButton.setDefaultCommand(COMMANDS.CMD_SELECT);
				viewPlanButton.setItemCommandListener(this);
				append(viewPlanButton);
				
			} else {
				// When subscribed, the view button uses a different label and the primary button
				// style, and catch-up follows it.
				viewPlanButton = new StringItem(null, Locale.get(115), StyleSheet.plan_start_buttonStyle);
				viewPlanButton.setAppearanceMode(StringItem.INTERACTIVE);
				viewPlanButton.setDefaultCommand(COMMANDS.CMD_SELECT);
				viewPlanButton.setItemCommandListener(this);
				append(viewPlanButton);
				
				catchMeUpButton = new StringItem(null, Locale.get(90), StyleSheet.buttonStyle);
				catchMeUpButton.setAppearanceMode(StringItem.INTERACTIVE);
				catchMeUpButton.setDefaultCommand(COMMANDS.CMD_SELECT);
				catchMeUpButton.setItemCommandListener(this);
				append(catchMeUpButton);
				
			}
			
			// Share appears regardless of subscription, between the branch buttons and stop.
			sharePlanButton = new StringItem(null, Locale.get(112), StyleSheet.buttonStyle);
			sharePlanButton.setAppearanceMode(StringItem.INTERACTIVE);
			sharePlanButton.setDefaultCommand(COMMANDS.CMD_SELECT);
			sharePlanButton.setItemCommandListener(this);
			append(sharePlanButton);

			// Stopping is offered only when a subscription exists, the same test that chose the
			// branch above.
			if (currentPlan.getSubscription() != null) {
				stopPlanButton = new StringItem(null, Locale.get(114), StyleSheet.buttonStyle);
				stopPlanButton.setAppearanceMode(StringItem.INTERACTIVE);
				stopPlanButton.setDefaultCommand(COMMANDS.CMD_SELECT);
				stopPlanButton.setItemCommandListener(this);
				append(stopPlanButton);
			}
			
			calendarViewButton = new StringItem(null, Locale.get(88), StyleSheet.buttonStyle);
			calendarViewButton.setAppearanceMode(StringItem.INTERACTIVE);
			calendarViewButton.setDefaultCommand(COMMANDS.CMD_SELECT);
			calendarViewButton.setItemCommandListener(this);
			append(calendarViewButton);
			
			Spacer spacer = new Spacer(StyleSheet.spacerStyle);
			append(spacer);

			StringItem planName = new StringItem(null, currentPlan.getName(), StyleSheet.labelStyle);
			planName.setAppearanceMode(StringItem.PLAIN);
			append(planName);

			// Progress is shown only for subscribed plans, under the plan name.
			if (currentPlan.getSubscription() != null) {
				PlanPreviewProgressItem progress = new PlanPreviewProgressItem(currentPlan);
				progress.setAppearanceMode(StringItem.PLAIN);
				append(progress);
			}
			
			StringItem desc = new StringItem(null, currentPlan.getAbout(),
					StyleSheet.textStyle);
			desc.setAppearanceMode(StringItem.PLAIN);
			append(desc);
			
			spacer = new Spacer(StyleSheet.spacerStyle);
			append(spacer);
			
			StringItem planAboutLabel = new StringItem(null, Locale.get(108), StyleSheet.labelStyle);
			planAboutLabel.setAppearanceMode(StringItem.PLAIN);
			append(planAboutLabel);
			
			StringItem copyright = new StringItem(null, currentPlan.getCopyright(),
					StyleSheet.textStyle);
			copyright.setAppearanceMode(StringItem.PLAIN);
			append(copyright);

			spacer = new Spacer(StyleSheet.spacerStyle);
			append(spacer);

			StringItem urlLabel = new StringItem(null, Locale.get(111), StyleSheet.labelStyle);
			urlLabel.setAppearanceMode(StringItem.PLAIN);
			append(urlLabel);
			
			// The publisher link is interactive, so selecting it reaches the platformRequest
			// branch of commandAction.
			url = new StringItem(null, currentPlan.getPublisherUrl(), StyleSheet.list_itemStyle);
			url.setAppearanceMode(StringItem.INTERACTIVE);
			url.setDefaultCommand(COMMANDS.CMD_SELECT);
			url.setItemCommandListener(this);
			append(url);
			
			// Back is the only screen command; every other action is an item's default command.
			addCommand(COMMANDS.CMD_NAVIGATION_BACK);
		}
	}

	public String getTitle() {
		return Locale.get(110);
	}
	
	public void commandAction(Command c, Item item) {
		if (item==viewPlanButton) {
			ReadingPlanDay readingPlanDay = new ReadingPlanDay();
			readingPlanDay.setPlan(currentPlan);
			// Subscribed plans open at the plan's current day, and unsubscribed ones at day 1.
			if (currentPlan.getSubscription()!=null) {
				readingPlanDay.setCurrent(currentPlan.getCurrentDay());
			} else {
				readingPlanDay.setCurrent(1); //day 1 of the plan
			}

			// This event is queued without the async flag, unlike the backend events below.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_INDIVIDUAL_PLAN_NAVIGATION_FORM, readingPlanDay);
			
		} else if (item == sharePlanButton) {
			String planName = currentPlan.getName();
			// The plan name is substituted into localized string 2 to form the share title, sent
			// with the plan's short URL.
			String menuTitle = Locale.get(2, planName);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SHARE_FORM, new String[] {menuTitle, currentPlan.getShortUrl()});
		} else if (item == catchMeUpButton) {
			// Catch-up and stop both hand the plan to asynchronous backend events.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_RESET_SUBSCRIPTION, EVENT_SYSTEM.ASYNC_EVENT, currentPlan);
		} else if (item == startPlanButton) {
			// The subscribe event is built first so it can be queued directly when logged in.
			// Otherwise it becomes the payload of a login event, which itself rides in the alert's
			// payload.
			Event subscribe = new Event(EVENTS.BE_SUBSCRIBE_TO_PLAN, 2, currentPlan);
			if (OPTIONS.isLoggedIn()) {
				EVENT_SYSTEM.queueEvent(subscribe);
			} else {
				Event login = new Event(EVENTS.SHOW_LOGIN_FORM, subscribe);
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, new Object[] {Locale.get(142), Locale.get(150), login});
			}
		} else if (item == stopPlanButton) {
			EVENT_SYSTEM.queueEvent(EVENTS.BE_UNSUBSCRIBE_FROM_PLAN, EVENT_SYSTEM.ASYNC_EVENT, currentPlan);
		} else if (item == calendarViewButton) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLAN_CALENDAR_VIEW, currentPlan);
		} else if (item == url) {
			String urlStr = currentPlan.getPublisherUrl();
			// If the publisher address cannot be opened, the error alert shows.
			try {
				// The publisher URL is handed to the MIDlet's platformRequest, and the platform
				// decides how to open it.
				StyleSheet.midlet.platformRequest(urlStr);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, e);
			}
		}
	}
	
}
