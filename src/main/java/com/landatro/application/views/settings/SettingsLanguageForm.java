package com.landatro.application.views.settings;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import java.io.IOException;

/**
 * 
 * Interface for language settings.
 * 
 */
public class SettingsLanguageForm extends BaseForm implements
		ItemCommandListener {

	//item attribute key for the language name
	private static final String KEY_LANGUAGE = "language";

	/**
	 * 
	 * @param language
	 * @return country code of the language, or null if unknown
	 */
	private static String getCountryCode(String language) {
		// Matches the display name exactly, so an item label and its table name must be the same
		// string.
		for (int i = 0; i < Languages.LANGUAGES_MAP.length; i++) {
			String[] lang = Languages.LANGUAGES_MAP[i];
			// Calling equals on the argument means a null language throws NullPointerException
			// here.
			if (language.equals(lang[Languages.INDEX_LANGUAGE])) {
				return lang[Languages.INDEX_COUNTRYCODE];
			}
		}
		return null;
	}

	/**
	 * Empty constructor.
	 */
	public SettingsLanguageForm() {
		this(null);
	}

	/**
	 * Constructor.
	 */
	public SettingsLanguageForm(Style style) {
		super(style);

		//languages
		for (int i = 0; i < Languages.LANGUAGES_MAP.length; i++) {
			String name = Languages.LANGUAGES_MAP[i][Languages.INDEX_LANGUAGE];
			StringItem s = new StringItem(null, name, StyleSheet.list_itemStyle);
			// The display name is kept as an attribute so commandAction can find the row again
			// without a list index.
			s.setAttribute(KEY_LANGUAGE, name);
			s.setDefaultCommand(COMMANDS.CMD_SELECT);
			s.setItemCommandListener(this);
			append(s);
		}

		//add the back command
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	/*
	 * (non-Javadoc)
	 * @see de.belrovo.polish.ui.Screen#getTitle()
	 */
	public String getTitle() {
		return Locale.get(123);
	}

	/**
	 * Unlike the other settings forms, the command type is not checked, so any command on a
	 * language item switches the language.
	 */
	public void commandAction(Command c, Item item) {
		//get the language
		String language = (String) item.getAttribute(KEY_LANGUAGE);
		//get the country code
		String countryCode = SettingsLanguageForm.getCountryCode(language);

		EVENT_SYSTEM.queueEvent(EVENTS.SETTINGS_BEGIN_LANGUAGE_CHANGE);

		//the language file name
		String localizationUrl = Languages.getTranslationsUrl(countryCode);
		//load the translation file
		try {
			// If loading fails, the trace is printed and the steps below still run, saving the
			// code and relabelling with the old translations.
			Locale.loadTranslations(localizationUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//update the language preference
		OPTIONS.setOption(OPTIONS.KEY_LANGUAGE, countryCode);
		//set bible defaults
		OPTIONS.setLanguageAndBibleDefaults(countryCode);
		//apply the localized command labels
		COMMANDS.applyLabels();
		EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
		EVENT_SYSTEM.queueEvent(EVENTS.SETTINGS_FINISH_LANGUAGE_CHANGE);
	}
}
