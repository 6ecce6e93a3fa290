/*
 * Maps reader navigation events to screens, working with the BibleReaderManager singleton that
 * holds the current context, a committed chapter descriptor and a working one.
 * SHOW_READ_CHAPTER_FORM and SHOW_SELECT_REFERENCES_FORM set the context and queue an async
 * chapter load. When RECEIVED_BIBLE_BOOK_CHAPTER comes back, that context decides whether the
 * chapter reader or the verse-selection form is shown. Opening the books list compares the working
 * version with the reference version, and reloads the books first when they differ. The two cached
 * forms stay alive across events until release() drops them.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.application.views.notes.SelectVersesForm;
import com.landatro.application.views.reader.BibleBookChaptersForm;
import com.landatro.application.views.reader.BibleBooksForm;
import com.landatro.application.views.reader.BibleLanguagesForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.application.views.reader.BibleVersionsForm;
import com.landatro.application.views.settings.SettingsReaderForm;
import com.landatro.objects.Book;
import com.landatro.objects.Version;

import de.belrovo.polish.ui.StyleSheet;

public class BibleReaderController extends NavigationController
{
	/**
	 * Built on first use and refilled with setContent() each time it is shown, so a reused
	 * instance always reflects the latest loaded chapter.
	 */
	private SelectVersesForm selectVersesForm;
	private BibleReadChapterForm bibleReadChapterForm;
	
	public void processEvent(Event event)
	{
		// cd and wcd are read once, before the switch, and only the SHOW_BIBLE_BOOKS_FORM case
		// uses them.
		BibleReaderManager brManager = BibleReaderManager.getInstance();
		ChapterDescriptor cd  = brManager.getChapterDescriptor();
		ChapterDescriptor wcd = brManager.getWorkChapterDescriptor();
		Object data = event.getPayload();
		
		switch(event.getType())
		{			
			case EVENTS.RECEIVED_BIBLE_BOOK_CHAPTER:
				// CONTEXT_READER: reading a chapter, CONTEXT_MY_NOTES: selecting verses for a note
				if(brManager.getContext() == CONTEXTS.CONTEXT_READER)
				{
					// Commits only in CONTEXT_READER, so picking verses for a note never changes
					// the committed descriptor that the books form later compares against.
					brManager.commit();
					
					if(bibleReadChapterForm == null)
						bibleReadChapterForm = new BibleReadChapterForm(StyleSheet.reader_screenStyle);
					
					bibleReadChapterForm.setContent();
					showDisplayable(bibleReadChapterForm);
				}
				else if(brManager.getContext() == CONTEXTS.CONTEXT_MY_NOTES)
				{
					if(selectVersesForm == null)
						selectVersesForm = new SelectVersesForm(StyleSheet.base_screenStyle);
					
					selectVersesForm.setContent();
					showDisplayable(selectVersesForm);
				}
				break;
				
			case EVENTS.RECEIVED_BIBLE_BOOKS:
				BibleBooksForm bbf = new BibleBooksForm(StyleSheet.base_screenStyle);
				showDisplayable(bbf);
				break;
				
			case EVENTS.SHOW_BIBLE_BOOKS_FORM:
				Version workVersion = wcd.getVersion();
				Version referenceVersion;
				// In CONTEXT_READER the reference is the committed descriptor; in other contexts the
				// working descriptor is compared with itself, so change is always false there.
				if(brManager.getContext() == CONTEXTS.CONTEXT_READER)
					referenceVersion = cd.getVersion();
				else
					referenceVersion = wcd.getVersion();
				
				// Versions are compared by abbreviation, not by identity. For example, working "X"
				// against committed "Y" gives change true, and the books are reloaded before any
				// form is shown.
				boolean change = !workVersion.getAbbreviation().equals(referenceVersion.getAbbreviation());
				
				if(!change)
				{
					BibleBooksForm form = new BibleBooksForm(StyleSheet.base_screenStyle);
					showDisplayable(form);
				}
				else
				{
					// load the newly selected version first
					showLoading();
					// The books form is not shown here; the RECEIVED_BIBLE_BOOKS case opens it
					// once the load for workVersion completes.
					EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_BOOKS, EVENT_SYSTEM.ASYNC_EVENT, workVersion);
				}
				
				break;
				
			case EVENTS.SHOW_BIBLE_BOOK_CHAPTERS_FORM:
				BibleBookChaptersForm bbcf = new BibleBookChaptersForm(StyleSheet.base_screenStyle);
				showDisplayable(bbcf);
				break;
			
			// Sets reading context before queueing the load, so RECEIVED_BIBLE_BOOK_CHAPTER later shows the chapter
			// form rather than verse selection.
			case EVENTS.SHOW_READ_CHAPTER_FORM:
				showLoading();
				BibleReaderManager.getInstance().setContext(CONTEXTS.CONTEXT_READER);
				
				// A bookmark payload is resolved through JUMP_TO_BOOKMARK. Any payload that is
				// neither a bookmark nor an array queues nothing, so the loading screen stays up.
				if(data instanceof BookmarkChapterDescriptor)
				{
					EVENT_SYSTEM.queueEvent(EVENTS.JUMP_TO_BOOKMARK, EVENT_SYSTEM.ASYNC_EVENT, data);
				}
				else if(data instanceof Object[])
				{
					// The payload must be [Integer chapter, Book, Version] in that order,
					// otherwise the casts throw ClassCastException. It is re-queued as a fresh
					// array with the same layout.
					Integer chapterNr = (Integer) ((Object[]) data)[0];
					Book book = (Book) ((Object[]) data)[1];
					Version version = (Version) ((Object[]) data)[2];
					EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{chapterNr, book, version});
				}
				
				break;
				
			case EVENTS.SETTINGS_READER_FONT_CHANGE:
				// A font change only refreshes a reader that already exists; before the first
				// chapter is shown there is nothing to update.
				if(bibleReadChapterForm != null)
				{				
					bibleReadChapterForm.setContent();
				}
				break;
				
			case EVENTS.SHOW_BIBLE_VERSIONS_FORM:
				BibleVersionsForm versionForm = new BibleVersionsForm(StyleSheet.base_screenStyle);
				showDisplayable(versionForm);
				break;
				
			case EVENTS.SHOW_BIBLE_LANGUAGES_FORM:
				BibleLanguagesForm blf = new BibleLanguagesForm(StyleSheet.base_screenStyle);
				showDisplayable(blf);			
				break;
				
			// Same load as SHOW_READ_CHAPTER_FORM but in CONTEXT_MY_NOTES, so the result opens the verse-selection form.
			case EVENTS.SHOW_SELECT_REFERENCES_FORM:
				showLoading();
				BibleReaderManager.getInstance().setContext(CONTEXTS.CONTEXT_MY_NOTES);
				
				if(data instanceof BookmarkChapterDescriptor)
				{
					EVENT_SYSTEM.queueEvent(EVENTS.JUMP_TO_BOOKMARK, EVENT_SYSTEM.ASYNC_EVENT, data);
				}
				else if(data instanceof Object[])
				{
					// Same [chapter, Book, Version] layout as in SHOW_READ_CHAPTER_FORM.
					Integer chapterNr = (Integer) ((Object[]) data)[0];
					Book book = (Book) ((Object[]) data)[1];
					Version version = (Version) ((Object[]) data)[2];
					EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{chapterNr, book, version});
				}
				
				break;
				
			case EVENTS.SHOW_READER_OPTIONS_FORM:				
				SettingsReaderForm optionsForm = new SettingsReaderForm(StyleSheet.base_screenStyle);
				showDisplayable(optionsForm);
				break;
		}		
	}

	/**
	 * Dropping both cached forms makes the next chapter or verse-selection result build new
	 * instances.
	 */
	public void release()
	{
		bibleReadChapterForm = null;
		selectVersesForm = null;
	}
}
