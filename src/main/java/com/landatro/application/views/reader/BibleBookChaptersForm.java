package com.landatro.application.views.reader;

import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.objects.Book;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Lists one selectable item per chapter of the working book, numbered from 1 up to the book's
 * chapter count; a book reporting zero chapters gives an empty list.
 */
public class BibleBookChaptersForm extends BibleReaderChangeForm implements
		ItemCommandListener {

	/**
	 * The key used to store the chapter number as an item attribute.
	 */
	protected static final String KEY_CHAPTER = "obj";

	/**
	 * Constructor of the BibleBookChaptersForm class.
	 */
	public BibleBookChaptersForm() {
		// no style
		this(null);
	}

	/**
	 * Constructor of the BibleBookChaptersForm class.
	 * 
	 * @param style
	 *            the style object.
	 */
	public BibleBookChaptersForm(Style style) {
		// call super
		super(style);

		// get the bible reader manager
		BibleReaderManager bibleReaderManager = BibleReaderManager
				.getInstance();

		// get the work chapter descriptor
		ChapterDescriptor workChapterDescriptor = bibleReaderManager
				.getWorkChapterDescriptor();

		// get the book
		Book book = workChapterDescriptor.getBook();

		// create and put into container book chapter items
		for (int i = 1; i <= book.getChapters(); i++) {

			// defined item label
			String chapterStr = i + "";

			// create a item
			StringItem item = new StringItem(null, Locale.get(4, chapterStr),
					StyleSheet.list_itemStyle);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			item.setItemCommandListener(this);
			// The chapter number is boxed and stored under KEY_CHAPTER so that commandAction can
			// read it back from the selected item; the attribute type must stay Integer to match
			// the cast there.
			item.setAttribute(KEY_CHAPTER, new Integer(i));

			// add the item to the container
			container.add(item);
		}

		// reset commands
		COMMANDS.CMD_READER_CHANGE.removeSubCommands();
		// The change menu is shared and static, so its sub-commands are cleared first; otherwise
		// entries added by another form would pile up here.
		this.addCommand(COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_BOOK,
				COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION,
				COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE,
				COMMANDS.CMD_READER_CHANGE);
		this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(21);
	}

	public void commandAction(Command c, Displayable d) {

		// check command
		if (COMMANDS.CMD_READER_CHANGE_BOOK == c) {
			// Opens the book list, which sends the user back through book selection before
			// returning to chapters.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_BOOKS_FORM);
		} else if (COMMANDS.CMD_READER_CHANGE_VERSION == c) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_VERSIONS_FORM);
		} else if (COMMANDS.CMD_READER_CHANGE_LANGUAGE == c) {
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_LANGUAGES_FORM);
		} else {
			super.commandAction(c, d);
		}
	}

	/**
	 * Stores the chosen chapter in the working descriptor, then opens the reader when the manager
	 * context is CONTEXT_READER and reloads it for any other context, passing chapter, book and version in that
	 * order.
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

			// get the chapter number
			Integer chapterNumber = (Integer) item
					.getAttribute(BibleBookChaptersForm.KEY_CHAPTER);

			// save chapter
			workChapterDescriptor.setChapterNumber(chapterNumber);

			// get the context
			int context = bibleReaderManager.getContext();

			// check context
			if (context == CONTEXTS.CONTEXT_READER) {

				// trigger an event to open the reader
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM,
						new Object[] { chapterNumber,
								workChapterDescriptor.getBook(),
								workChapterDescriptor.getVersion() });
			} else {

				// trigger an event to reload the reader
				EVENT_SYSTEM.queueEvent(
						EVENTS.SHOW_SELECT_REFERENCES_FORM,
						new Object[] { chapterNumber, workChapterDescriptor.getBook(), workChapterDescriptor.getVersion() });
			}
		}
	}
}
