package com.landatro.application.views.reader;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Language;
import com.landatro.objects.Version;
import com.landatro.objects.VersionCollection;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import java.util.Vector;

/**
 * Lists only the versions matching the working descriptor's selected language, each item carrying
 * its Version object.
 */
public class BibleVersionsForm extends BibleReaderChangeForm implements
		ItemCommandListener {

	/**
	 * The key used to store the version as an item attribute.
	 */
	protected static final String KEY_VERSION = "obj";

	/**
	 * Constructor of the BibleVersionsForm class.
	 */
	public BibleVersionsForm() {
		// no style
		this(null);
	}

	/**
	 * Constructor of the BibleVersionsForm class.
	 * 
	 * @param style
	 *            the style object.
	 */
	public BibleVersionsForm(Style style) {
		// call super
		super(style);

		// get the bible reader manager
		BibleReaderManager bibleReaderManager = BibleReaderManager
				.getInstance();

		// get the work chapter descriptor
		ChapterDescriptor workChapterDescriptor = bibleReaderManager
				.getWorkChapterDescriptor();

		// get the versions collection
		VersionCollection versionCollection = workChapterDescriptor
				.getVersionCollection();

		// get selected language
		Language language = workChapterDescriptor.getLanguage();

		// get versions
		Vector versions = versionCollection.getByLang(language);

		// create and put version items to the container
		for (int index = 0; index < versions.size(); index++) {

			// get the version item
			Version version = (Version) versions.elementAt(index);

			// build the item label
			StringItem item = new StringItem(null, version.getTitle(),
					StyleSheet.list_itemStyle);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			item.setItemCommandListener(this);
			item.setAttribute(KEY_VERSION, version);

			// add the item to the container
			container.add(item);
		}

		// reset commands
		COMMANDS.CMD_READER_CHANGE.removeSubCommands();
		// The shared change menu is cleared and offers only language, because changing language is
		// what alters this list.
		this.addCommand(COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE,
				COMMANDS.CMD_READER_CHANGE);
		this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(133);
	}

	public void commandAction(Command c, Displayable d) {

		// check if language change should be done
		if (COMMANDS.CMD_READER_CHANGE_LANGUAGE == c) {

			// show language form
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_LANGUAGES_FORM);
		} else {
			super.commandAction(c, d);
		}
	}

	/**
	 * The chosen version is applied by opening the reader at a new bookmark that keeps the current
	 * bookmark's chapter but uses the new version abbreviation.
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

			// get the version
			Version version = (Version) item
					.getAttribute(BibleVersionsForm.KEY_VERSION);

			// set the version in the current bookmark

			// get the current bookmark
			Bookmark currentBookmark = (Bookmark) OPTIONS
					.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);

			// Create a new bookmark with this version
			Bookmark newBookmark = new Bookmark(version.getAbbreviation(),
					currentBookmark.getChapter());

			// open the reader at this bookmark
			EVENT_SYSTEM.queueEvent(
					EVENTS.SHOW_READ_CHAPTER_FORM,
					new BookmarkChapterDescriptor(newBookmark));
		}
	}
}
