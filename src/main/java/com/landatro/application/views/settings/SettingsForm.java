package com.landatro.application.views.settings;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;
import com.landatro.application.views.theme.DayLightTheme;
import com.landatro.application.views.theme.LowLightTheme;
import com.landatro.objects.User;

import de.belrovo.polish.ui.Choice;
import de.belrovo.polish.ui.ChoiceGroup;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Interface for the settings screen
 * 
 * 
 */
public class SettingsForm extends BaseForm implements ItemCommandListener,
		ItemStateListener {

	protected static final String OBJECT = "obj";

	protected StringItem signIn = null;

	protected StringItem signOut = null;

	protected StringItem readerOptions = null;

	protected ChoiceItem lowLightMode = null;

	protected StringItem language = null;

	protected StringItem help = null;

	public SettingsForm() {
		this(null);
	}

	/**
	 * 
	 * @param style
	 */
	public SettingsForm(Style style) {
		super(style);
		// Items are built in the constructor and again in showNotify, so setContent must be safe
		// to run repeatedly.
		setContent();
	}

	/* (non-Javadoc)
	 * @see de.belrovo.polish.ui.Screen#showNotify()
	 */
	public void showNotify() {
		super.showNotify();
		// Rebuilds on every show so the sign-in or sign-out row reflects any login that happened
		// on another screen.
		setContent();
	}

	/**
	 * Rebuilds all items and commands of the view.
	 */
	public void setContent() {
		//clear everything
		container.clear();
		// Clearing both items and commands first keeps repeated calls from duplicating rows or the
		// back command.
		removeAllCommands();
		//check if user is logged in
		User user = OPTIONS.getUser();
		//not logged in
		if (user == null) {
			// Only one of signIn and signOut is created per build; the other keeps its object from
			// any earlier build, which commandAction compares by identity.
			signIn = new StringItem(null, Locale.get(124).trim(),
					Item.INTERACTIVE, StyleSheet.list_itemStyle);
			signIn.setDefaultCommand(COMMANDS.CMD_SELECT);
			signIn.setItemCommandListener(this);
			append(signIn);
			//logged in
		} else {
			//get username
			String username = user.getUsername();
			//create the item
			signOut = new StringItem(null, Locale.get(3, username).trim(),
					Item.INTERACTIVE, StyleSheet.list_itemStyle);
			signOut.setDefaultCommand(COMMANDS.CMD_SELECT);
			signOut.setItemCommandListener(this);
			//append to view
			append(signOut);
		}

		readerOptions = new StringItem(null, Locale.get(126).trim(),
				Item.INTERACTIVE, StyleSheet.list_itemStyle);
		readerOptions.setDefaultCommand(COMMANDS.CMD_SELECT);
		readerOptions.setItemCommandListener(this);
		append(readerOptions);

		//add the lowlight mode boolean
		boolean lowLight = OPTIONS.isLowLightMode();
		// The single checkbox sits in its own group because itemStateChanged only reacts to
		// ChoiceGroup items.
		ChoiceGroup cg = new ChoiceGroup(null, Choice.MULTIPLE,
				StyleSheet.itemStyle);
		//high or low light mode
		lowLightMode = new ChoiceItem(Locale.get(125), null, Choice.MULTIPLE,
				StyleSheet.checkboxStyle);
		//set the indicator
		lowLightMode.select(lowLight);
		//add the item to the group
		cg.add(lowLightMode);
		//add the listener
		cg.setItemStateListener(this);
		//add the group to the view
		append(cg);

		//language
		language = new StringItem(null, Locale.get(123), Item.INTERACTIVE,
				StyleSheet.list_itemStyle);
		language.setDefaultCommand(COMMANDS.CMD_SELECT);
		language.setItemCommandListener(this);
		append(language);

		//support
		help = new StringItem(null, Locale.get(2).trim(), Item.INTERACTIVE,
				StyleSheet.list_itemStyle);
		help.setDefaultCommand(COMMANDS.CMD_SELECT);
		help.setItemCommandListener(this);
		append(help);

		//back command
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(127);
	}

	/**
	 * Items are told apart by reference, so this only works against the instances created by the
	 * latest setContent.
	 */
	public void commandAction(Command c, Item item) {
		//if it is a select
		if (COMMANDS.CMD_SELECT == c) {
			//if logging in
			if (signIn == item) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_LOGIN_FORM);
				//if signing out
			} else if (signOut == item) {
				// Clearing KEY_USERNAME_PASSWORD_USER with three nulls is how sign-out is done here; setContent then
				// rebuilds to show the sign-in row.
				OPTIONS.setOption(OPTIONS.KEY_USERNAME_PASSWORD_USER, new Object[] {
						null, null, null });
				// Rebuild straight away, since the screen is not shown again after sign-out.
				setContent();
				//reader options
			} else if (readerOptions == item) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READER_OPTIONS_FORM);
				//language
			} else if (language == item) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SETTINGS_LANGUAGE_FORM);
				//support
			} else if (help == item) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_HELP_FORM);
			}
		}
	}

	/**
	 * The checkbox state is read from lowLightMode, not from the item passed in; the group holds
	 * only that one choice.
	 */
	public void itemStateChanged(Item item) {
		//choice group changed
		if (item instanceof ChoiceGroup) {
			//get low light mode
			boolean check = lowLightMode.isSelected();
			//update the user preference
			OPTIONS.setOption(OPTIONS.KEY_LOW_LIGHT, new Boolean(check));
			// set the theme
			if (check) {
				// The theme is applied only after the preference is saved, so stored and shown
				// state stay in step.
				new LowLightTheme().apply();
			} else {
				new DayLightTheme().apply();
			}
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK);
		}
	}
}
