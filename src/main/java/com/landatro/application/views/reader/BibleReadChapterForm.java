package com.landatro.application.views.reader;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.internal.caching.BibleChapterSource;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.application.views.core.BaseReaderForm;
import com.landatro.internal.Chapter;
import com.landatro.objects.Book;
import com.landatro.objects.VerseCollection;
import com.landatro.objects.Version;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.util.Locale;

/**
 * Shows the verses of the current chapter descriptor, not the working one, and lets the user step
 * to the neighbouring chapter or open the change forms.
 */
public class BibleReadChapterForm extends BaseReaderForm implements
		ItemCommandListener, CommandListener {

	/**
	 * Chapter title.
	 */
	protected String chapterTitle;

	/**
	 * The abbreviation to be shown for the version.
	 */
	protected String versionTitle;

	/**
	 * The chapter descriptor.
	 */
	private final ChapterDescriptor chapterDescriptor;

	/**
	 * Constructor of BibleReadChapterForm class.
	 */
	public BibleReadChapterForm() {
		// pass in a null style
		this(null);
	}

	/**
	 * Constructor of BibleReadChapterForm class.
	 * 
	 * @param style
	 *            the style object.
	 */
	public BibleReadChapterForm(Style style) {
		// call super
		super(style);

		// get the singleton BibleReaderManager instance
		BibleReaderManager bibleReaderManager = BibleReaderManager
				.getInstance();

		// get the chapter descriptor
		chapterDescriptor = bibleReaderManager.getChapterDescriptor();
	}

	/**
	 * Checks if there is a previous chapter.
	 * 
	 * @return if we have previous chapter.
	 */
	private boolean hasPrevChapter() {

		// check if chapter has previous chapter
		Integer chapterNumber = chapterDescriptor.getChapterNumber();
		
		//if the current chapter number is greater than one it means we have
		//more chapters in the previous direction
		return (chapterNumber.intValue() > 1);
	}

	/**
	 * Checks if there is a next chapter.
	 * 
	 * @return if we have next chapter.
	 */
	private boolean hasNextChapter() {

		// get the current chapter number
		Integer chapterNumber = chapterDescriptor.getChapterNumber();

		// get the current book
		Book book = chapterDescriptor.getBook();

		// check if we have more chapters in the book; with no book (no content shown) there is none
		return book != null && (chapterNumber.intValue() < book.getChapters());
	}

	public String getTitle() {
		return this.chapterTitle;
	}

	/**
	 * Returns the upper-cased version suffix, or an empty string when the chapter is missing, the
	 * book is null, or no content has been set yet.
	 */
	public String getTitleExtra() {

		// check in-valid chapter
		if (chapterDescriptor.getChapter() == BibleChapterSource.MISSING_CHAPTER
				|| chapterDescriptor.getBook() == null) {
			return "";
		}

		if (this.versionTitle != null) {
			return versionTitle.toUpperCase();
		}

		return "";
	}

	/**
	 * Rebuilds verses and commands under the paint lock so key presses never see a half-filled
	 * container; commands are removed first so stale previous or next entries never remain.
	 */
	public void setContent() {
		// synchronise screen content manipulation to prevent conflicts between
		// keypressed events and changing the content (container)
		synchronized (this.getPaintLock()) {

			// clear the container
			container.clear();

			// clear all commands
			this.removeAllCommands();

			// verify for invalid chapter
			if (chapterDescriptor.getChapter() == BibleChapterSource.MISSING_CHAPTER
					|| chapterDescriptor.getBook() == null) {

				// create a no content to show item
				StringItem noContent = new StringItem(null, Locale.get(117),
						StringItem.PLAIN);
				// add it to the container
				this.append(noContent);

				// reset commands
				COMMANDS.CMD_READER_CHANGE.removeSubCommands();
				// When nothing can be shown, the change menu still offers book, version, language
				// and options, but not chapter, as there is no valid book to pick from.
				this.addCommand(COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_BOOK,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_SHOW_READER_OPTIONS,
						COMMANDS.CMD_READER_CHANGE);
				this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
			} else {

				// get the version
				Version version = chapterDescriptor.getVersion();

				// get the book
				Book book = chapterDescriptor.getBook();

				// get the chapter
				Chapter chapter = chapterDescriptor.getChapter();

				// get the chapter number
				Integer chapterNumber = chapterDescriptor.getChapterNumber();

				// the current verse
				Integer verseNumber = chapterDescriptor.getVerseNumber();

				// check if chapter has previous chapter
				if (this.hasPrevChapter()) {
					// Previous is offered only above chapter 1, and next only below the book's
					// chapter count; chapter 1 of a one-chapter book gets neither.
					this.addCommand(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
				}

				// check if chapter has next chapter
				if (this.hasNextChapter()) {
					this.addCommand(COMMANDS.CMD_READER_NEXT_CHAPTER);
				}

				// get all the verses collection
				VerseCollection verses = chapter.getVerses();

				// populate the container with individual verse items
				populateVerseContainer(verses, container, verseNumber.intValue());

				// check if we need to set default focus
				if (verseNumber.intValue() < 1
						&& container.getNumberOfInteractiveItems() > 0) {

					// default focus to the first element
					focus(0);
				}

				// compute title
				this.chapterTitle = book.getHuman() + " " + chapterNumber.intValue();

				// compute the extended title
				this.versionTitle = " (" + version.getAbbreviation() + ")";

				// reset commands
				COMMANDS.CMD_READER_CHANGE.removeSubCommands();
				// The shared change menu is cleared again so sub-commands from an earlier content
				// state are not duplicated.
				this.addCommand(COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_BOOK,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_READER_CHANGE_CHAPTER,
						COMMANDS.CMD_READER_CHANGE);
				this.addSubCommand(COMMANDS.CMD_SHOW_READER_OPTIONS,
						COMMANDS.CMD_READER_CHANGE);
				this.addCommand(COMMANDS.CMD_NAVIGATION_BACK);
			}
		}
	}

	/**
	 * Next and previous request chapter plus or minus one with the same book and version; the
	 * selected item history is cleared first because it belongs to the chapter being left.
	 */
	public void commandAction(Command c, Displayable d) {
		// if book change chosen
		if (COMMANDS.CMD_READER_CHANGE_BOOK == c) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_BOOKS_FORM);
		}

		// if version change chosen
		else if (COMMANDS.CMD_READER_CHANGE_VERSION == c) {
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_VERSIONS_FORM);
		}

		// if language change chosen
		else if (COMMANDS.CMD_READER_CHANGE_LANGUAGE == c) {
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_LANGUAGES_FORM);
		}

		// if chapter change chosen
		else if (COMMANDS.CMD_READER_CHANGE_CHAPTER == c) {
			EVENT_SYSTEM
					.queueEvent(EVENTS.SHOW_BIBLE_BOOK_CHAPTERS_FORM);
		}

		// if next chapter chosen
		else if (COMMANDS.CMD_READER_NEXT_CHAPTER == c) {

			// compute chapter to load
			Integer desiredChapter = new Integer(chapterDescriptor
					.getChapterNumber().intValue() + 1);

			// reset selected items history
			selectedItems.setSize(0);

			// trigger an event to get the next chapter
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM,
					EVENT_SYSTEM.ASYNC_EVENT, new Object[] {
							desiredChapter, chapterDescriptor.getBook(),
							chapterDescriptor.getVersion() });
		}

		// if prev chapter chosen
		else if (COMMANDS.CMD_READER_PREVIOUS_CHAPTER == c) {

			// compute the previous chapter
			Integer desiredChapter = new Integer(chapterDescriptor
					.getChapterNumber().intValue() - 1);

			// reset the selected items history
			selectedItems.setSize(0);

			// trigger an event to get the previous chapter
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM,
					EVENT_SYSTEM.ASYNC_EVENT, new Object[] {
							desiredChapter, chapterDescriptor.getBook(),
							chapterDescriptor.getVersion() });
		}

		// if reader options chosen
		else if (COMMANDS.CMD_SHOW_READER_OPTIONS == c) {

			// trigger an event to show the reader options
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READER_OPTIONS_FORM);
		} else {
			super.commandAction(c, d);
		}
	}

	/**
	 * Handles navigation among chapters by the left and right game actions,
	 * and the normal navigation communicated by the key code and game action
	 * parameters.
	 * 
	 * @param keycode
	 *            the key event code.
	 * @param gameAction
	 *            the associated game logic code.
	 */
	public boolean handleKeyReleased(int keycode, int gameAction) {

		// game action 2 is left: go to the previous chapter
		if (gameAction == LEFT && hasPrevChapter()) {

			// fire the previous command
			this.handleCommand(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
			// Left moves back only when a previous chapter exists; at chapter 1 the key falls
			// through to the default handling.
			return true;
		} else if (gameAction == RIGHT && hasNextChapter()) {

			// game action 5 is right: fire the next command
			this.handleCommand(COMMANDS.CMD_READER_NEXT_CHAPTER);
			// Right is consumed only when a next chapter exists, so at the last chapter normal
			// navigation applies.
			return true;
		}

		return super.handleKeyReleased(keycode, gameAction);
	}

	public String getVersionStr() {
		Version version = chapterDescriptor.getVersion();
		return version.getAbbreviation();
	}

	public Container getVersesContainer() {
		return this.container;
	}
}
