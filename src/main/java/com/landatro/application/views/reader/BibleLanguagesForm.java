package com.landatro.application.views.reader;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.objects.Language;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import java.util.Vector;

/**
 * Lists the languages of the working descriptor, each item carrying its Language object, with only
 * a back command in the menu.
 */
public class BibleLanguagesForm extends BibleReaderChangeForm implements
		ItemCommandListener {

	/**
	 * The key used to store the language as an item attribute.
	 */
	protected static final String KEY_LANGUAGE = "obj";

	/**
	 * Constructor of the BibleLanguagesForm class.
	 */
	public BibleLanguagesForm() {
		// no style
		this(null);
	}

	/**
	 * Constructor of the BibleLanguagesForm class.
	 * 
	 * @param style
	 *            the style object.
	 */
	public BibleLanguagesForm(Style style) {
		// call super
		super(style);

		// get the bible reader manager
		BibleReaderManager bibleReaderManager = BibleReaderManager
				.getInstance();

		// get the work chapter descriptor
		ChapterDescriptor workChapterDescriptor = bibleReaderManager
				.getWorkChapterDescriptor();

		// get languages
		Vector languages = workChapterDescriptor.getLanguages();

		// create and put language items to the container
		for (int i = 0; i < languages.size(); i++) {

			// get the language item
			Language language = (Language) languages.elementAt(i);

			// build the item label
			StringItem item = new StringItem(null, language.getHuman(),
					StyleSheet.list_itemStyle);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			item.setItemCommandListener(this);
			// The Language is kept under KEY_LANGUAGE so the selection handler can cast it back to
			// Language.
			item.setAttribute(KEY_LANGUAGE, language);

			// add the item to the container
			container.add(item);

			// Prints each language's ISO code to standard output while the list is built.
			System.out.println(language.getIso());
		}

		// reset commands
		this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(27);
	}

	/**
	 * After storing the chosen language, the version list opens next, since the versions shown
	 * depend on the selected language.
	 */
	public void commandAction(Command c, Item item) {

		// check select command
		if (COMMANDS.CMD_SELECT == c) {

			// get the bible reader manager
			BibleReaderManager bibleReaderManager = BibleReaderManager
					.getInstance();

			// get the working chapter descriptor
			ChapterDescriptor workChapterDescriptor = bibleReaderManager
					.getWorkChapterDescriptor();

			// get the language
			Language language = (Language) item
					.getAttribute(BibleLanguagesForm.KEY_LANGUAGE);

			// save language
			workChapterDescriptor.setLanguage(language);

			// open versions form
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_VERSIONS_FORM);
		}
	}
}
