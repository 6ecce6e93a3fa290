/*
 * Collects a username and password and posts them as an asynchronous authentication request. The
 * login button looks and acts disabled while either field is empty; both text fields report edits
 * to itemStateChanged, which re-runs setLoginState. A skip command turns off the login screen at
 * startup and moves on to the dashboard, while other screen commands fall through to the base
 * form.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.User;
import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

/**
 * A Form for logging in with a username and password.
 */
public class LoginForm extends BaseForm implements ItemCommandListener, ItemStateListener {
	
	protected static final String OBJECT = "obj";

	TextField usernameField;
	TextField passwordField;
	StringItem login;
	
	public LoginForm(){
		this(null);
	}
	
	public LoginForm(Style style) {
		super(style);
		
		// The username is prefilled only when a user is already logged in; otherwise the field
		// starts with null text.
		String username = null;
		if (OPTIONS.isLoggedIn()) {
			User user = OPTIONS.getUser();
			username = user.getUsername();
		}
		
		// Both fields accept at most 128 characters.
		usernameField = new TextField(Locale.get(46), username, 128,
			TextField.ANY, StyleSheet.textfieldStyle);
		usernameField.setItemStateListener(this);

		passwordField = new TextField(Locale.get(44), null, 128,
			TextField.PASSWORD, StyleSheet.textfieldStyle);
		passwordField.setItemStateListener(this);

		login = new StringItem(null, Locale.get(42), Item.INTERACTIVE,
			StyleSheet.buttonStyle);
		login.setDefaultCommand(COMMANDS.CMD_SELECT);
		login.setItemCommandListener(this);

		append(usernameField);
		append(passwordField);
		append(login);
		// Must run after both fields exist; because the password field starts with no text, the
		// button always starts in the disabled look.
		setLoginState();

		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}
	
	public String getTitle() {
		return  Locale.get(45);
	}
	
	/**
	 * Disabled means the disabled button style plus PLAIN appearance; enabled restores the normal
	 * button style and INTERACTIVE appearance. Example: username "ann" with an empty password
	 * gives the disabled look, and typing one password character switches it to enabled.
	 */
	protected void setLoginState() {
		if (usernameField.getString().length() == 0 || passwordField.getString().length() == 0) {
			Style disabledStyle = StyleHelper.getStyle(StyleSheet.button_disabledStyle);
			this.login.setStyle(disabledStyle);
			this.login.setAppearanceMode(Item.PLAIN);
		}
		else {
			Style enabledStyle = StyleHelper.getStyle(StyleSheet.buttonStyle);
			this.login.setStyle(enabledStyle);
			this.login.setAppearanceMode(Item.INTERACTIVE);
		}
	}
	
	public void commandAction(Command c, Displayable d) {
	    // Skipping login sets KEY_SHOW_LOGIN_FORM_AT_STARTUP to false, then queues NAVIGATION_REMOVE_FROM_STACK for this form before SHOW_DASHBOARD_FORM,
	    // keeping that order.
	    if (COMMANDS.CMD_LOGIN_SKIP == c){
	    	OPTIONS.setOption(OPTIONS.KEY_SHOW_LOGIN_FORM_AT_STARTUP, Boolean.FALSE);
	    	EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
	    	EVENT_SYSTEM.queueEvent(EVENTS.SHOW_DASHBOARD_FORM);
	    } else {
	    	super.commandAction(c, d);
	    }
    }
	
	public void commandAction(Command c, Item item) {
		// Only a select on the login button submits; the raw username and password go out as event
		// BE_REQUEST_AUTHENTICATE_USER.
		if (COMMANDS.CMD_SELECT == c && item == login) {
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_AUTHENTICATE_USER, EVENT_SYSTEM.ASYNC_EVENT,  new Object[]{
				usernameField.getString(), passwordField.getString()
			});
		}
	}
	
	/**
	 * Any change in either field recomputes the button state, so it tracks each keystroke.
	 */
	public void itemStateChanged(Item item) {
		setLoginState();
	}
}
