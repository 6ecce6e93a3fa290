package com.landatro.application.views.reader;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.objects.Book;
import com.landatro.objects.BookCollection;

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
 * Lists every book of the working descriptor's collection in the order given by getOrdered, each
 * item carrying its Book object.
 */
public class BibleBooksForm extends BibleReaderChangeForm implements
		ItemCommandListener {

	/**
	 * Constant identifying the key inside a list item for the book.
	 */
	protected static final String KEY_BOOK = "obj";

	/**
	 * Constructor of the BibleBooksForm class.
	 */
	public BibleBooksForm() {
		this(null);
	}

	/**
	 * Constructor of the BibleBooksForm class.
	 * 
	 * @param style
	 *            the style object.
	 */
	public BibleBooksForm(Style style) {
		// call super
		super(style);

		// get the bible reader manager
		BibleReaderManager bibleReaderManager = BibleReaderManager
				.getInstance();

		// get the work chapter descriptor
		ChapterDescriptor workChapterDescriptor = bibleReaderManager
				.getWorkChapterDescriptor();

		// get the book collection
		BookCollection bookCollection = workChapterDescriptor
				.getBookCollection();

		// get all the books in order
		Vector orderedBooks = bookCollection.getOrdered();

		// create items from all the books
		for (int index = 0; index < orderedBooks.size(); index++) {

			// get the book
			Book book = (Book) orderedBooks.elementAt(index);

			// create a item
			StringItem item = new StringItem(null, book.getHuman(),
					StyleSheet.list_itemStyle);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			// Besides being the default command, select is also added to the item's own command
			// list so it can be chosen from the item menu.
			item.addCommand(COMMANDS.CMD_SELECT);
			item.setItemCommandListener(this);
			// The Book is stored under KEY_BOOK so commandAction can cast it back; the stored type
			// must remain Book.
			item.setAttribute(KEY_BOOK, book);

			// add the item to the container
			container.add(item);
		}

		// reset commands
		COMMANDS.CMD_READER_CHANGE.removeSubCommands();
		// The shared change menu is cleared before use; this form offers version and language but
		// not book, since it already is the book list.
		this.addCommand(COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION,
				COMMANDS.CMD_READER_CHANGE);
		this.addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE,
				COMMANDS.CMD_READER_CHANGE);
		this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(20);
	}

	public void commandAction(Command c, Displayable d) {

		// check command
		if (COMMANDS.CMD_READER_CHANGE_VERSION == c) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_VERSIONS_FORM);
		} else if (COMMANDS.CMD_READER_CHANGE_LANGUAGE == c) {
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_LANGUAGES_FORM);
		} else {
			super.commandAction(c, d);
		}
	}

	/**
	 * Only the working descriptor's book is updated here; the chapter is picked on the next form,
	 * which reads the book back from the same descriptor.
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

			// get the book
			Book book = (Book) item.getAttribute(BibleBooksForm.KEY_BOOK);

			// save book
			workChapterDescriptor.setBook(book);

			// trigger an event to open the bible book chapters selection form
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_BOOK_CHAPTERS_FORM);
		}
	}
}
