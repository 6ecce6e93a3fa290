/*
 * A modal-style form with three modes: a plain notification with OK, a yes/no question answered to
 * a target listener, and an OK/dismiss dialog with a "do not show again" checkbox. Static helpers
 * build the last two and push them onto the navigation history. Command handling depends on the
 * mode fixed at construction. Answers leave either by removing the form from the stack and showing
 * the new top, or by queuing a go-back event. Follow-up work is passed on as queued events.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Choice;
import de.belrovo.polish.ui.ChoiceGroup;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Debug;
import de.belrovo.polish.util.Locale;

public class AlertForm extends BaseForm implements ItemCommandListener, ItemStateListener {
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_NOTIFICATION = 2;
    /**
     * Any mode value other than these last two gets the yes/no layout of `TYPE_QUESTION`.
     */
    public static final int TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN = 3;

    private final String title;
    private final String content;
    private final Event dismissEvent;
    private final Event okEvent;
    private final Event doNotShowAgainEvent;
    protected int mode = TYPE_NOTIFICATION;
    /**
     * Used only in question mode, where it must be non-null, because the answer is forwarded to
     * it.
     */
    protected CommandListener target;
    /**
     * Attached to the yes or no command before the target is called, so the target can tell which
     * request is being answered.
     */
    protected Object optionalData;
    /**
     * Created only in `TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN` mode, and null in the other modes.
     */
    protected ChoiceItem dontRemindMeItem;
    protected StringItem showButton;

    public AlertForm(String title, String content, Event dismissEvent) {
        // The untyped `null` cannot bind to the `int` overload, so this calls the `Style`
        // overload. The result is a notification with no style and no OK event.
        this(title, content, dismissEvent, null);
    }

    public AlertForm(String title, String content, Event dismissEvent, int mode) {
        this(title, content, null, dismissEvent, null, mode, null);
    }

    public AlertForm(String title, String content, Event dismissEvent, int mode, Style style) {
        this(title, content, null, dismissEvent, null, mode, style);
    }

    /**
     * The form is built with no dismiss event. The target and data are set after construction and
     * are only read later, when the user answers.
     */
    public static void showQuestionDialog(String title, String content, CommandListener target, Object optionalData) {
        AlertForm alert = new AlertForm(title, content, null, AlertForm.TYPE_QUESTION, StyleSheet.alertStyle);
        alert.target = target;
        alert.optionalData = optionalData;

        NAVIGATION_HISTORY.push(alert);
    }

    public static void showOkDismissDoNotShowThisAgain(String title, String content, Event okEvent, Event dismissEvent, Event doNotShowAgainEvent) {
        AlertForm alert = new AlertForm(title, content, okEvent, dismissEvent, doNotShowAgainEvent, TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN, StyleSheet.alertStyle);

        NAVIGATION_HISTORY.push(alert);
    }

    public AlertForm(String title, String content, Event dismissEvent, Style style) {
        this(title, content, null, dismissEvent, null, TYPE_NOTIFICATION, style);
    }

    public AlertForm(String title, String content, Event okEvent, Event dismissEvent, Event doNotShowThisAgainEvent, int mode) {
        this(title, content, okEvent, dismissEvent, doNotShowThisAgainEvent, mode, null);
    }

    public AlertForm(String title, String content, Event okEvent, Event dismissEvent, Event doNotShowThisAgainEvent, Style style) {
        this(title, content, okEvent, dismissEvent, doNotShowThisAgainEvent, TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN, style);
    }

    /**
     * Every constructor ends here. The mode chosen below decides which items and commands exist,
     * and so which branches of the command handlers can fire.
     */
    public AlertForm(String title, String content, Event okEvent, Event dismissEvent, Event doNotShowThisAgainEvent, int mode, Style style) {
        super(style);

        this.title = title;
        this.content = content;
        this.okEvent = okEvent;
        this.dismissEvent = dismissEvent;
        this.doNotShowAgainEvent = doNotShowThisAgainEvent;
        this.mode = mode;

        this.setTitle(this.title);

        StringItem alertText = new StringItem(null, this.content, Item.PLAIN, StyleSheet.popup_textStyle);
        this.append(alertText);

        // Example: mode 3 adds a checkbox, a show button that takes focus, and a dismiss command.
        // Mode 1 falls to the final branch and gets the yes and no commands.
        if (this.mode == TYPE_NOTIFICATION) {
            this.addCommand(COMMANDS.CMD_NAVIGATION_ALERT_OK);
        } else if (this.mode == TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN) {
            ChoiceGroup dontRemindMeGroup = new ChoiceGroup(null, Choice.MULTIPLE);
            dontRemindMeItem = new ChoiceItem(Locale.get(137), null, Choice.MULTIPLE, StyleSheet.checkboxStyle);
            dontRemindMeGroup.add(dontRemindMeItem);
            dontRemindMeGroup.setItemStateListener(this);
            this.append(dontRemindMeGroup);

            showButton = new StringItem(null, Locale.get(78), Item.LAYOUT_CENTER, StyleSheet.buttonStyle);
            showButton.setDefaultCommand(COMMANDS.CMD_SELECT);
            showButton.setItemCommandListener(this);
            this.append(showButton);

            this.addCommand(COMMANDS.CMD_NAVIGATION_DISMISS, StyleSheet.rightcommandStyle);

            this.focus(showButton);
        } else {
            this.addCommand(COMMANDS.CMD_YES, StyleSheet.rightcommandStyle);
            this.addCommand(COMMANDS.CMD_NO, StyleSheet.leftcommandStyle);
        }
    }

    public String getTitle() {
        return this.title;
    }

    /* (non-Javadoc)
     * @see de.belrovo.polish.ui.Screen#commandAction(de.belrovo.polish.ui.Command, de.belrovo.polish.ui.Displayable)
     */
    public void commandAction(Command c, Displayable d) {
        // `CMD_YES` and `CMD_NO` are shared command objects, so `setData` puts the data on the
        // shared instance before the target reads it. The target runs before this form leaves the
        // stack and the previous screen is shown.
        if (this.mode == AlertForm.TYPE_QUESTION) {
            if (c == COMMANDS.CMD_YES || c == COMMANDS.CMD_NO) {
                c.setData(this.optionalData);
                this.target.commandAction(c, this);

                NAVIGATION_HISTORY.removeFromStack(this);
                NAVIGATION_HISTORY.showDisplayable(NAVIGATION_HISTORY.peek());

                this.hideNotify();

            } else {
                super.commandAction(c, d);
            }

        } else if (this.mode == TYPE_OK_DISMISS_DO_NOT_SHOW_AGAIN) {
            // In this mode only the dismiss command does anything. Other screen commands are
            // ignored and not passed to the base form.
            if (c == COMMANDS.CMD_NAVIGATION_DISMISS) {
                NAVIGATION_HISTORY.removeFromStack(this);
                NAVIGATION_HISTORY.showDisplayable(NAVIGATION_HISTORY.peek());

                this.hideNotify();

                // Checked only when the form closes. The "do not show again" event is queued
                // before the dismiss event, so handlers run in that order.
                if (this.dontRemindMeItem.isSelected() && doNotShowAgainEvent != null) {
                    EVENT_SYSTEM.queueEvent(this.doNotShowAgainEvent);
                }

                if (this.dismissEvent != null) {
                    EVENT_SYSTEM.queueEvent(this.dismissEvent);
                }
            }
        } else {
            // The back command is accepted here too, so leaving the notification by back still
            // queues the dismiss event.
            if (c == COMMANDS.CMD_NAVIGATION_ALERT_OK || c == COMMANDS.CMD_NAVIGATION_BACK) {
                this.hideNotify();
                // A notification does not remove itself from the stack here. It queues event
                // NAVIGATION_GO_BACK with itself, and that event's handler takes care of closing the form.
                EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK, this);

                if (this.dismissEvent != null) {
                    EVENT_SYSTEM.queueEvent(this.dismissEvent);
                }

            } else {
                super.commandAction(c, d);
            }
        }

    }

    /**
     * Only the show button reacts, and it exists only in mode 3. It closes the form like dismiss
     * does, but queues the OK event instead of the dismiss event.
     */
    public void commandAction(Command c, Item item) {
        if (item == showButton) {
            NAVIGATION_HISTORY.removeFromStack(this);
            NAVIGATION_HISTORY.showDisplayable(NAVIGATION_HISTORY.peek());

            this.hideNotify();

            if (this.dontRemindMeItem.isSelected() && doNotShowAgainEvent != null) {
                EVENT_SYSTEM.queueEvent(this.doNotShowAgainEvent);
            }

            if (okEvent != null) {
                EVENT_SYSTEM.queueEvent(this.okEvent);
            }
        }
    }

    /**
     * Re-applies the checkbox's current state to the item, so the state is read back and set again
     * after each change.
     */
    public void itemStateChanged(Item item) {
        Debug.debug("debug", "com.landatro.application.views.AlertForm", 268, "> ", dontRemindMeItem.isSelected());

        boolean select = dontRemindMeItem.isSelected();
        dontRemindMeItem.select(select);
    }

}
