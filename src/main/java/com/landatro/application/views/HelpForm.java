/*
 * Builds a help menu of selectable text entries, each of which opens a web page chosen for the
 * current language setting on the device. The constructor adds two account-related entries only
 * when no user is logged in, and always adds the support entry. Each entry sends its select
 * command back to this form, where commandAction matches the item by identity, looks up the URL
 * for the language and hands it to openURL.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;
import com.landatro.application.views.settings.Languages;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import javax.microedition.io.ConnectionNotFoundException;

public class HelpForm extends BaseForm implements ItemCommandListener {

	/**
	 * These two stay null when the form is built while logged in, so commandAction's identity
	 * checks against them cannot match a real item.
	 */
	StringItem forgotPassword;
	StringItem resendVerification;
	StringItem supportWebsite;
	
	public HelpForm(){
		this(null);
	}

	public HelpForm(Style style) {
		super(style);
		// Login state is read once, at construction; a form built earlier does not gain or lose
		// these entries if the state changes later.
		if (!OPTIONS.isLoggedIn()) {
			forgotPassword = new StringItem(null, Locale.get(24),
					Item.INTERACTIVE, StyleSheet.list_itemStyle);
			forgotPassword.setDefaultCommand(COMMANDS.CMD_SELECT);
			forgotPassword.setItemCommandListener(this);
			append(forgotPassword);
			
			resendVerification = new StringItem(null, Locale.get(25),
					Item.INTERACTIVE, StyleSheet.list_itemStyle);
			resendVerification.setDefaultCommand(COMMANDS.CMD_SELECT);
			resendVerification.setItemCommandListener(this);
			append(resendVerification);
		}
		
		supportWebsite = new StringItem(null, Locale.get(26),
				Item.INTERACTIVE, StyleSheet.list_itemStyle);
		supportWebsite.setDefaultCommand(COMMANDS.CMD_SELECT);
		supportWebsite.setItemCommandListener(this);
		append(supportWebsite);

		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(2);
	}

	/**
	 * The command itself is not checked, so any command on one of the three items opens its page;
	 * any other item does nothing.
	 */
	public void commandAction(Command c, Item item) {
		// The language is read on every selection, so a language change takes effect without
		// rebuilding the form.
		String locale = OPTIONS.getLanguage();
		if (item == forgotPassword) {
			openURL(Languages.getForgotPasswordUrlForLocale(locale));
		}
		else if (item == supportWebsite) {
			openURL(Languages.getSupportWebsiteUrlForLocale(locale));
		}
		else if (item == resendVerification) {
			openURL(Languages.getResendVerificationUrlForLocale(locale));
		}
	}

	protected void openURL(String url) {
		try {
			// platformRequest hands the URL to the device; a missing handler is logged and shown
			// in the error alert over the form.
			StyleSheet.midlet.platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
			EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, e);
		}
	}
}
