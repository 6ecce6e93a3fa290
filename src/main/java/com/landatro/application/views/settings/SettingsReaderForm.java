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

/**
 * 
 * Interface for reader settings.
 * 
 */
public class SettingsReaderForm extends BaseForm implements ItemCommandListener {

	//item attribute key for the font size
	public static final String KEY_FONT_SIZE = "key";

	/**
	 * Empty constructor.
	 */
	public SettingsReaderForm() {
		this(null);
	}

	/**
	 * Constructor.
	 */
	public SettingsReaderForm(Style style) {
		super(style);

		//font heading
		StringItem text = new StringItem(null, Locale.get(82),
				StyleSheet.labelStyle);
		text.setAppearanceMode(Item.PLAIN);
		append(text);
		//small
		StringItem s = new StringItem(null, Locale.get(85),
				StyleSheet.options_reader_text_smallStyle);
		// Sizes are 1 small, 2 medium, 3 large; commandAction saves this value to OPTIONS.KEY_FONT_SIZE as it
		// is.
		s.setAttribute(KEY_FONT_SIZE, new Integer(OPTIONS.FONT_SIZE_SMALL));
		s.setDefaultCommand(COMMANDS.CMD_SELECT);
		s.setItemCommandListener(this);
		append(s);
		//medium
		s = new StringItem(null, Locale.get(84),
				StyleSheet.options_reader_text_mediumStyle);
		s.setAttribute(KEY_FONT_SIZE, new Integer(OPTIONS.FONT_SIZE_MEDIUM));
		s.setDefaultCommand(COMMANDS.CMD_SELECT);
		s.setItemCommandListener(this);
		append(s);
		//large
		s = new StringItem(null, Locale.get(83),
				StyleSheet.options_reader_text_largeStyle);
		s.setAttribute(KEY_FONT_SIZE, new Integer(OPTIONS.FONT_SIZE_LARGE));
		s.setDefaultCommand(COMMANDS.CMD_SELECT);
		s.setItemCommandListener(this);
		append(s);

		//add the back button
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	/*
	 * (non-Javadoc)
	 * @see de.belrovo.polish.ui.Screen#getTitle()
	 */
	public String getTitle() {
		return Locale.get(119);
	}

	/*
	 * (non-Javadoc)
	 * @see de.belrovo.polish.ui.ItemCommandListener#commandAction(de.belrovo.polish.ui.Command, de.belrovo.polish.ui.Item)
	 */
	public void commandAction(Command c, Item item) {
		//if it is a select
		if (COMMANDS.CMD_SELECT == c) {
			//get the new size
			Integer size = (Integer) item.getAttribute(KEY_FONT_SIZE);
			//save the new size
			OPTIONS.setOption(OPTIONS.KEY_FONT_SIZE, size);
			// The events are queued only after the size is saved, so anything they trigger reads
			// the new value.
			EVENT_SYSTEM.queueEvent(EVENTS.SETTINGS_READER_FONT_CHANGE);
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK);
		}
	}
}
