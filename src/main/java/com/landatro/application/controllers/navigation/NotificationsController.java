package com.landatro.application.controllers.navigation;

import com.landatro.apiextension.objects.J2MENotification;
import com.landatro.apiextension.objects.J2MEUpgradeNotification;
import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.NotificationManager;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.notifications.UpdateNotificationForm;
import com.landatro.objects.Notification;
import com.landatro.objects.NotificationCollection;
import com.landatro.utils.NotificationsUtil;
import com.landatro.utils.VersioningUtils;

import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Handles incoming notifications; only upgrade notifications lead to a screen.
 */
public class NotificationsController extends NavigationController {
	
	public void processEvent(Event event) {
		switch (event.getType()) {
			case EVENTS.BE_RECEIVED_NOTIFICATIONS:
				// we've received notifications and can proceed to do what we need to with them
				handleReceivedNotifications(event);
				break;
			case EVENTS.SHOW_NOTIFICATION_FORM:
				handleShowNotificationForm(event);
				break;
			default:
				break;
		}
	}
	
	public void handleShowNotificationForm(Event event) {
		// retrieve the notification from the payload and set it to the notification manager
		Notification notification = (Notification) event.getPayload();
		J2MENotification j2meNotification = NotificationsUtil.notificationToJ2meNotification(notification);
		// Notifications that do not convert, or convert to a type other than upgrade, are ignored
		// without showing anything.
		if (j2meNotification != null) {
			if (j2meNotification instanceof J2MEUpgradeNotification) {
				NotificationManager notificationManager = NotificationManager.getInstance();
				notificationManager.setActiveNotification(notification);
				UpdateNotificationForm updateNotificationForm = new UpdateNotificationForm(StyleSheet.base_screenStyle);
				showDisplayable(updateNotificationForm);
			}
		}
	}
	
	public void handleReceivedNotifications(Event event) {
		// store the notifications, then either alert about a newer app version or go on to the dashboard
		NotificationCollection notifications = (NotificationCollection) event.getPayload();
		NotificationManager notificationManager = NotificationManager.getInstance();
		// The collection is stored before the null check, so a null payload clears the stored
		// collection.
		notificationManager.setCollection(notifications);
		
		// nullcheck
		if (notifications == null)
			return;
		
		boolean showedAlert = false;
		for (int i=0; i<notifications.size(); i++) {
			Notification notification = notifications.elementAt(i);
			J2MENotification j2meNotification = NotificationsUtil.notificationToJ2meNotification(notification);
			if (j2meNotification == null)
				continue;
			if (!(j2meNotification instanceof J2MEUpgradeNotification))
				// only upgrade notifications are handled
				continue;
			J2MEUpgradeNotification notificationUpdate = (J2MEUpgradeNotification) j2meNotification;
			// An alert is raised only when the offered version is newer than the running app and
			// the user has not asked to hide that version.
			if (VersioningUtils.compare(notificationUpdate.getUpgradeToVersion(), OPTIONS.getAppVersion())) {
				// the update is for a more recent app version. We need to show the dialog only if they haven't chosen to not see it
				// again
				if (!OPTIONS.getDoNotShowAgainStatus(notificationUpdate.getUpgradeToVersion())) {
					// One alert is shown per qualifying notification; any of them suppresses the
					// direct dashboard event below.
					showedAlert = true;
					Event dashboardEvent = new Event(EVENTS.SHOW_DASHBOARD_FORM);
					Event showNotificationForm = new Event(EVENTS.SHOW_NOTIFICATION_FORM, notification);
					Event doNotShowAgainEvent = new Event(EVENTS.ADD_TO_DO_NOT_SHOW_AGAIN_LIST, notificationUpdate.getUpgradeToVersion());
					// Choosing OK opens the upgrade form, dismissing goes to the dashboard, and
					// the third choice records the version as not to be shown again.
					AlertForm.showOkDismissDoNotShowThisAgain(Locale.get(142), 
							notificationUpdate.get(OPTIONS.getLanguage()).getTeaser(), showNotificationForm, dashboardEvent,
							doNotShowAgainEvent);
					
				}
			}
		}
		
		// With no alert the dashboard opens at once; otherwise the alert's buttons lead there.
		if (!showedAlert)
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_DASHBOARD_FORM);
	}	
	
	public void release() {
		
	}
}
