/*
 * Shows the active upgrade notification as a form with a logo, the notification text for the
 * current language, the target version, and a button that opens the notification's link on the
 * device. The constructor and the item handler each fetch the active notification from
 * NotificationManager and cast its converted form to J2MEUpgradeNotification. The dismiss command
 * removes this form from the navigation history and then queues the dashboard.
 */
package com.landatro.application.views.notifications;

import com.landatro.apiextension.objects.J2MEUpgradeNotification;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.NotificationManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.utils.NotificationsUtil;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.IconItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import javax.microedition.io.ConnectionNotFoundException;

public class UpdateNotificationForm extends BaseForm
   implements ItemCommandListener {

   /**
    * Default constructor.
    */
   public UpdateNotificationForm() {
      this(null);
   }

   /**
    * Constructs an instance with the given style.
    */
   public UpdateNotificationForm(Style style) {

      super(style);
      
      NotificationManager notificationsManager = NotificationManager.getInstance();
      // The cast needs the converted active notification to be a J2MEUpgradeNotification; any
      // other kind throws ClassCastException while the form is being built.
      J2MEUpgradeNotification upgradeNotification = (J2MEUpgradeNotification) NotificationsUtil
         .notificationToJ2meNotification(notificationsManager
            .getActiveNotification());
      
      IconItem landatroLogo = new IconItem(null, null, StyleSheet.logoStyle);
      landatroLogo.setAppearanceMode(Item.PLAIN);
      append(landatroLogo);

      // The text comes from the entry for the current language; commandAction uses the same
      // per-language lookup to find the link.
      StringItem aboutTextItem = new StringItem(null, upgradeNotification
         .get(OPTIONS.getLanguage()).getText(), StyleSheet.about_textStyle);
      append(aboutTextItem);

      String versionNumber = upgradeNotification.getUpgradeToVersion();
      // The version string is inserted into localized message 0.
      String aboutVersionText = Locale.get(0, versionNumber);
      StringItem aboutVersion = new StringItem(null, aboutVersionText,
         StyleSheet.about_versionStyle);
      append(aboutVersion);

      StringItem visitSite = new StringItem(null, Locale.get(79),
         StyleSheet.buttonStyle);
      // Selecting the button sends CMD_SELECT to the item-level commandAction below, which opens
      // the link.
      visitSite.setDefaultCommand(COMMANDS.CMD_SELECT);
      visitSite.setItemCommandListener(this);
      append(visitSite);
      // Dismiss reaches the Displayable-level commandAction, not the item listener.
      addCommand(COMMANDS.CMD_NAVIGATION_DISMISS);
      
   }
   
   public String getTitle() {
      return Locale.get(80);
   }

   /**
    * Opens the upgrade link of the active notification.
    *
    * @see de.belrovo.polish.ui.ItemCommandListener#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Item)
    */
   public void commandAction(Command c, Item item) {

      // The active notification is read again at click time, so the link comes from whichever
      // notification is active then, not the one used when the form was built.
      NotificationManager notificationsManager = NotificationManager.getInstance();
      J2MEUpgradeNotification upgradeNotification = (J2MEUpgradeNotification) NotificationsUtil
         .notificationToJ2meNotification(notificationsManager
            .getActiveNotification());
      String downloadLink = upgradeNotification.get(OPTIONS.getLanguage())
         .getLink();

      try {
         // Hands the link to the device; a ConnectionNotFoundException shows the error alert
         // over this form.
         StyleSheet.midlet.platformRequest(downloadLink);
      } catch(ConnectionNotFoundException cnfe) {

         cnfe.printStackTrace();
         // The exception itself is the event payload.
         EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, cnfe);

      }

   }

   /**
    * @see de.belrovo.polish.ui.CommandListener#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Displayable)
    */
   public void commandAction(Command c, Displayable cd) {

      // Any other command is ignored here and is not passed to the superclass.
      if(c == COMMANDS.CMD_NAVIGATION_DISMISS) {
         // The form leaves the navigation stack before the dashboard is requested.
         NAVIGATION_HISTORY.removeFromStack(this);
         EVENT_SYSTEM.queueEvent(EVENTS.SHOW_DASHBOARD_FORM);
      }

   }

}
