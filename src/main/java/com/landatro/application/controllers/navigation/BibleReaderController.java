package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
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

/**
 * Routes reader navigation events to forms; the chapter form and verse-selection form are cached
 * until release() drops them.
 */
public class BibleReaderController extends NavigationController
{
	private SelectVersesForm selectVersesForm;
	private BibleReadChapterForm bibleReadChapterForm;
	
	public void processEvent(Event event)
	{
		BibleReaderManager brManager = BibleReaderManager.getInstance();
		ChapterDescriptor cd  = brManager.getChapterDescriptor();
		ChapterDescriptor wcd = brManager.getWorkChapterDescriptor();
		Object data = event.getPayload();
		
		switch(event.getType())
		{			
			case 100006:
				// context 0: reading a chapter, context 1: selecting verses for a note
				if(brManager.getContext() == 0)
				{
					// Commit happens only in reading context, before the chapter form builds its
					// content; verse selection for a note skips it.
					brManager.commit();
					
					// The chapter form is reused across chapters, so setContent() must run on
					// every show to refresh it.
					if(bibleReadChapterForm == null)
						bibleReadChapterForm = new BibleReadChapterForm(StyleSheet.reader_screenStyle);
					
					bibleReadChapterForm.setContent();
					showDisplayable(bibleReadChapterForm);
				}
				else if(brManager.getContext() == 1)
				{
					if(selectVersesForm == null)
						selectVersesForm = new SelectVersesForm(StyleSheet.base_screenStyle);
					
					selectVersesForm.setContent();
					showDisplayable(selectVersesForm);
				}
				break;
				
			case 10004:
				BibleBooksForm bbf = new BibleBooksForm(StyleSheet.base_screenStyle);
				showDisplayable(bbf);
				break;
				
			// If the working version differs from the reference version, the working version is
			// loaded before the books list is shown; otherwise the books list opens at once.
			case 990002:
				Version wv = wcd.getVersion();
				Version nv;
				// In context 0 the reference is the committed descriptor; in other contexts the
				// working descriptor is compared with itself, so change is always false there.
				if(brManager.getContext() == 0)
					nv = cd.getVersion();
				else
					nv = wcd.getVersion();
				
				// Versions are compared by abbreviation only, so two Version objects with the same
				// abbreviation count as unchanged.
				boolean change = !wv.getAbbreviation().equals(nv.getAbbreviation());
				
				if(!change)
				{
					BibleBooksForm form = new BibleBooksForm(StyleSheet.base_screenStyle);
					showDisplayable(form);
				}
				else
				{
					// load the newly selected version first
					showLoading();
					EVENT_SYSTEM.queueEvent(10003, 2, wv);
				}
				
				break;
				
			case 990003:
				BibleBookChaptersForm bbcf = new BibleBookChaptersForm(StyleSheet.base_screenStyle);
				showDisplayable(bbcf);
				break;
			
			// Sets reading context before queueing the load, so 100006 later shows the chapter
			// form rather than verse selection.
			case 990004:
				showLoading();
				BibleReaderManager.getInstance().setContext(0);
				
				// Payload is either a bookmark descriptor or an array of chapter number, Book and
				// Version in that order; any other payload shows loading but queues nothing.
				if(data instanceof BookmarkChapterDescriptor)
				{
					EVENT_SYSTEM.queueEvent(100010, 2, data);
				}
				else if(data instanceof Object[])
				{
					Integer chapterNr = (Integer) ((Object[]) data)[0];
					Book book = (Book) ((Object[]) data)[1];
					Version version = (Version) ((Object[]) data)[2];
					EVENT_SYSTEM.queueEvent(10005, 2, new Object[]{chapterNr, book, version});
				}
				
				break;
				
			// Refreshes the chapter form only if it already exists; nothing is created here.
			case 770001:
				if(bibleReadChapterForm != null)
				{				
					bibleReadChapterForm.setContent();
				}
				break;
				
			case 990001:
				BibleVersionsForm versionForm = new BibleVersionsForm(StyleSheet.base_screenStyle);
				showDisplayable(versionForm);
				break;
				
			case 990005:
				BibleLanguagesForm blf = new BibleLanguagesForm(StyleSheet.base_screenStyle);
				showDisplayable(blf);			
				break;
				
			// Same load as 990004 but in context 1, so the result opens the verse-selection form.
			case 990051:
				showLoading();
				BibleReaderManager.getInstance().setContext(1);
				
				if(data instanceof BookmarkChapterDescriptor)
				{
					EVENT_SYSTEM.queueEvent(100010, 2, data);
				}
				else if(data instanceof Object[])
				{
					Integer chapterNr = (Integer) ((Object[]) data)[0];
					Book book = (Book) ((Object[]) data)[1];
					Version version = (Version) ((Object[]) data)[2];
					EVENT_SYSTEM.queueEvent(10005, 2, new Object[]{chapterNr, book, version});
				}
				
				break;
				
			case 990007:				
				SettingsReaderForm optionsForm = new SettingsReaderForm(StyleSheet.base_screenStyle);
				showDisplayable(optionsForm);
				break;
		}		
	}

	public void release()
	{
		bibleReadChapterForm = null;
		selectVersesForm = null;
	}
}
