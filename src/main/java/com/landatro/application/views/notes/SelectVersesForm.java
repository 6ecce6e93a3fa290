/*
 * Lists the verses of the reader's work chapter as multi-select choice items so that verses can be
 * picked as references for the note being edited. setContent rebuilds the items and commands under
 * the paint lock from the shared chapter descriptor. When the chapter or book is missing, it shows
 * a placeholder with change commands instead. Choosing a verse item toggles it through the item
 * command listener. Back, next chapter and previous chapter first call updateReferences, which
 * merges the checked verses into the edit-note manager's temporary references and queues a change
 * notification.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.EVENTS;
import javax.microedition.lcdui.Canvas;

import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.internal.caching.BibleChapterSource;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.EditNoteManager;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.application.views.core.BaseReaderForm;
import com.landatro.internal.Chapter;
import com.landatro.objects.Book;
import com.landatro.objects.Note;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.objects.Version;

import de.belrovo.polish.ui.Choice;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.util.Locale;

public class SelectVersesForm extends BaseReaderForm implements ItemCommandListener, CommandListener {

	protected String chapterTitle;
	protected String versionTitle;

	/**
	 * Fetched once from the reader manager in the constructor; every method reads the chapter,
	 * book, version and numbers from this same object at call time.
	 */
	private final ChapterDescriptor chapterDescriptor;

	public SelectVersesForm() {
		this(null);
	}

	public SelectVersesForm(Style style) {
		super(style);
		BibleReaderManager bibleReaderManager = BibleReaderManager.getInstance();
		chapterDescriptor = bibleReaderManager.getWorkChapterDescriptor();
	}

	private boolean hasPrevChapter() {
		final Integer chapterNumber = chapterDescriptor.getChapterNumber();

		// Chapter 1 has no predecessor, so the previous-chapter command and the left key work only
		// from chapter 2 upward.
		return chapterNumber.intValue() > 1;
	}

	private boolean hasNextChapter() {
		final Integer chapterNumber = chapterDescriptor.getChapterNumber();
		final Book book = chapterDescriptor.getBook();

		// For a book with 5 chapters, next is offered for chapters 1 to 4 and not for 5.
		return chapterNumber.intValue() < book.getChapters();
	}

	@Override
	public String getTitle() {
		return chapterTitle;
	}

	@Override
	public String getTitleExtra() {
		// versionTitle is assigned only on the populated path of setContent, so the placeholder
		// case returns an empty string rather than reading it.
		if (chapterDescriptor.getChapter() == BibleChapterSource.MISSING_CHAPTER || chapterDescriptor.getBook() == null)
			return "";
		return versionTitle.toUpperCase();
	}

	public void setContent() {
		synchronized (getPaintLock()) {
			// Clearing the items and commands first keeps repeated calls from stacking duplicate
			// verses or menu entries.
			container.clear();
			removeAllCommands();

			if (chapterDescriptor.getChapter() == BibleChapterSource.MISSING_CHAPTER || chapterDescriptor.getBook() == null) {
				// In the placeholder branch no chapter or version title is built, and only the
				// change, reader-options and back commands are offered.
				StringItem noContent = new StringItem(null, Locale.get(117), Item.PLAIN);
				append(noContent);
				//change
				COMMANDS.CMD_READER_CHANGE.removeSubCommands();
				addCommand(COMMANDS.CMD_READER_CHANGE);
				addSubCommand(COMMANDS.CMD_READER_CHANGE_BOOK, COMMANDS.CMD_READER_CHANGE);
				addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION, COMMANDS.CMD_READER_CHANGE);
				addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE, COMMANDS.CMD_READER_CHANGE);
				addCommand(COMMANDS.CMD_SHOW_READER_OPTIONS);
				addCommand(COMMANDS.CMD_NAVIGATION_BACK);
				return;
			}

			final Version version = chapterDescriptor.getVersion();
			final Book book = chapterDescriptor.getBook();
			final Chapter chapter = chapterDescriptor.getChapter();
			final Integer chapterNumber = chapterDescriptor.getChapterNumber();
			final Integer verseNumber = chapterDescriptor.getVerseNumber();

			if (hasPrevChapter())
				addCommand(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);

			if (hasNextChapter())
				addCommand(COMMANDS.CMD_READER_NEXT_CHAPTER);

			VerseCollection verses = chapter.getVerses();
			// If a verse matches verseNumber it receives focus here; a verse number below 1, such
			// as 0, matches none, so the check below focuses the first item instead.
			populateVerseContainer(verses, container, verseNumber.intValue());
			if(verseNumber.intValue() < 1 && container.getNumberOfInteractiveItems() > 0)
				focus(0); // Starts on the first item when no verse is given

			// For a book named "John" at chapter 3 this gives "John 3", and the abbreviation "abc"
			// gives " (abc)", which getTitleExtra upper-cases to " (ABC)".
			chapterTitle = new StringBuffer().append(book.getHuman()).append(" ").append(chapterNumber.intValue()).toString();
			versionTitle = new StringBuffer().append(" (").append(version.getAbbreviation()).append(")").toString();

			//change
			COMMANDS.CMD_READER_CHANGE.removeSubCommands();
			// The shared change command had its sub-commands cleared just above, so these do not
			// pile onto ones from earlier calls. Only this path adds change-chapter, because a
			// chapter exists here.
			addCommand(COMMANDS.CMD_READER_CHANGE);
			addSubCommand(COMMANDS.CMD_READER_CHANGE_BOOK, COMMANDS.CMD_READER_CHANGE);
			addSubCommand(COMMANDS.CMD_READER_CHANGE_VERSION, COMMANDS.CMD_READER_CHANGE);
			addSubCommand(COMMANDS.CMD_READER_CHANGE_LANGUAGE, COMMANDS.CMD_READER_CHANGE);
			addSubCommand(COMMANDS.CMD_READER_CHANGE_CHAPTER, COMMANDS.CMD_READER_CHANGE);

			addCommand(COMMANDS.CMD_NAVIGATION_BACK);
		}
	}

	/**
	 * Populate select verses
	 *
	 * @param verses
	 * @param container
	 * @param verseNoToFocus
	 */
	public void populateVerseContainer(VerseCollection verses, Container container, int verseNoToFocus) {
		Style style = null;
		ChoiceItem item = null;
		Item toBeFocused = null;
		Verse v = null;
		// Each verse becomes an unchecked MULTIPLE choice labelled with its reference, and the
		// Verse is stored under "obj" so that updateReferences can read it back.
		for (int i = 0; i < verses.size(); i++) {
			v = verses.elementAt(i);
			style = this.getStyleFor(v);

			item = new ChoiceItem(v.getReference().getHumanString(), null, Choice.MULTIPLE);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			item.setItemCommandListener(this);
			item.setAttribute("obj", v);
			container.add(item);

			//identify item to focus
			if( v.getReference().getStartVerse() == verseNoToFocus )
				toBeFocused = item;
		}
		// When several verses start at the requested number, the last one wins; when none does,
		// the focus is left as it was.
		if(toBeFocused != null) {
			focus(toBeFocused);
		}
	}

	public void commandAction(Command c, Displayable d) {
		 // The change commands only queue a form event and do not save the current checks. Next,
		 // previous and back save them first.
		 if(COMMANDS.CMD_READER_CHANGE_BOOK == c) { //change book
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_BOOKS_FORM);
		} else if(COMMANDS.CMD_READER_CHANGE_VERSION == c) { //change version
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_VERSIONS_FORM);
		} else if(COMMANDS.CMD_READER_CHANGE_LANGUAGE == c) { //change language
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_LANGUAGES_FORM);
		} else if(COMMANDS.CMD_READER_CHANGE_CHAPTER == c) { //change chapter
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_BIBLE_BOOK_CHAPTERS_FORM);
		} else if (COMMANDS.CMD_READER_NEXT_CHAPTER == c) {
			// The selections are saved before leaving, so verses checked in this chapter survive
			// after the next chapter's list replaces them.
			updateReferences();
			final Integer desiredChapter = new Integer(chapterDescriptor.getChapterNumber().intValue() + 1);
			// Moving from chapter 4 queues chapter 5 together with the same book and version, as
			// an asynchronous event.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SELECT_REFERENCES_FORM, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{desiredChapter, chapterDescriptor.getBook(), chapterDescriptor.getVersion()});
		} else if (COMMANDS.CMD_READER_PREVIOUS_CHAPTER == c) {
			updateReferences();
			final Integer desiredChapter = new Integer(chapterDescriptor.getChapterNumber().intValue() - 1);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SELECT_REFERENCES_FORM, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{desiredChapter, chapterDescriptor.getBook(), chapterDescriptor.getVersion()});
		} else if (COMMANDS.CMD_NAVIGATION_BACK == c) {
			updateReferences();
			super.commandAction(c, d);
		} else {
			// Commands this form does not recognise go to the base reader form.
			super.commandAction(c,d);
		}
	}

	/**
	 * Collects the references of checked choice items in container order and appends the manager's
	 * earlier temporary references. It stores the result back and queues a change notice for the
	 * manager's note. With verses 2 and 5 checked and earlier references [X], the result is [2, 5,
	 * X].
	 */
	public void updateReferences() {
		ChoiceItem choiceItem = null;
		ReferenceCollection references = new ReferenceCollection();
		for(int i=0; i<container.size(); i++) {
			Item item = container.get(i);
			// Non-choice items, such as the placeholder text, are skipped.
			if(item instanceof ChoiceItem) {
				choiceItem = (ChoiceItem)item;
				if(choiceItem.isSelected()) {
					references.addElement(((Verse)item.getAttribute("obj")).getReference());
				}
			}
		}
		EditNoteManager manager = EditNoteManager.getInstance();
		Note note = manager.getNote();
		// The references picked so far are added after the new selections. Duplicates are not
		// filtered out.
		references.addAll(manager.getTempReferences());

		manager.setTempReferences(references);
		EVENT_SYSTEM.queueEvent(EVENTS.NOTIFY_OBJECT_CHANGE, note);
	}

	@Override
	public boolean handleKeyReleased(int keyCode, int gameAction) {
		// The key is consumed only when the neighbouring chapter exists. A LEFT in chapter 1 falls
		// through to the base handler.
		if (gameAction == Canvas.LEFT && hasPrevChapter()) {
			handleCommand(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
			return true;
		}

		if (gameAction == Canvas.RIGHT && hasNextChapter()) {
			handleCommand(COMMANDS.CMD_READER_NEXT_CHAPTER);
			return true;
		}

		return super.handleKeyReleased(keyCode, gameAction);
	}

	/**
	 * Change the selected state of ChoiceItem object on Enter key.
	 */
	public void commandAction(Command c, Item item) {
		// CMD_SELECT is each verse item's default command, so activating an item flips its check.
		// Other commands or non-choice items are ignored.
		if(c == COMMANDS.CMD_SELECT && item instanceof ChoiceItem) {
			ChoiceItem choice = (ChoiceItem)item;
			choice.select(!choice.isSelected());
		}
	}

	/**
	 * Return the abbreviation of the current version.
	 */
	public String getVersionStr() {
		Version version = chapterDescriptor.getVersion();
		return version.getAbbreviation();
	}

	/**
	 * Return the verse scrollable container.
	 */
	public Container getVersesContainer() {
		// Returns the same container that setContent fills, so changes made through it alter the
		// displayed list.
		return container;
	}
}
