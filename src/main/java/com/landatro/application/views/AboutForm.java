/*
 * Shows the about screen: a logo, a localized text, the application version inserted into a
 * localized template, and a button-styled item. Selecting that item opens a localized link through
 * the MIDlet's `platformRequest`. The form offers the back command and leaves its handling to the
 * base form.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.IconItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import javax.microedition.io.ConnectionNotFoundException;

public class AboutForm extends BaseForm implements ItemCommandListener {
    public AboutForm() {
        this(null);
    }

    public AboutForm(Style style) {
        super(style);

        // The logo gets no text and no image here, so its look comes only from its style. The
        // plain appearance mode keeps it from being treated as a focusable button.
        IconItem logoItem = new IconItem(null, null, StyleSheet.about_logoStyle);
        logoItem.setAppearanceMode(Item.PLAIN);
        this.append(logoItem);

        StringItem textItem = new StringItem(null, Locale.get(13), StyleSheet.about_textStyle);
        this.append(textItem);

        String version = OPTIONS.getAppVersion();
        // The version string is passed as a parameter into localized text entry 0, which yields
        // the version line.
        String aboutVersion = Locale.get(0, version);

        StringItem versionItem = new StringItem(null, aboutVersion, StyleSheet.about_versionStyle);
        this.append(versionItem);

        StringItem gotoItem = new StringItem(null, Locale.get(11), StyleSheet.buttonStyle);
        // Selecting this item sends `CMD_SELECT` to `commandAction(Command, Item)` below. It is
        // the only item that has this form as its listener.
        gotoItem.setDefaultCommand(COMMANDS.CMD_SELECT);
        gotoItem.setItemCommandListener(this);
        this.append(gotoItem);

        this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
    }

    public String getTitle() {
        return Locale.get(14);

    }

    /**
     * The command and item are not checked, so any item command delivered here opens the link.
     * This is safe only because the link item alone registers this listener.
     */
    public void commandAction(Command c, Item item) {
        String link = Locale.get(12);

        try {
            StyleSheet.midlet.platformRequest(link);
        } catch (ConnectionNotFoundException e) {
            // A missing handler is logged and shown in the error alert.
            e.printStackTrace();
            EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, e);
        }
    }
}
