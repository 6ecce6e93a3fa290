package com.landatro.application.controllers.data;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.NAVIGATION_HISTORY;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.internal.caching.BibleBooksSource;
import com.landatro.application.internal.caching.BibleChapterSource;
import com.landatro.application.internal.caching.BibleVersionsSource;
import com.landatro.application.internal.caching.BooksFilter;
import com.landatro.application.internal.caching.ChapterFilter;
import com.landatro.application.internal.caching.CustomRMSContentStorage;
import com.landatro.application.internal.caching.CustomRMSStorageIndex;
import com.landatro.application.internal.caching.MeasureSizeTransform;
import com.landatro.application.internal.caching.RmsStorageFilter;
import com.landatro.application.internal.caching.VersionsFilter;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.BookmarksManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.model.reader.ChapterDescriptor;
import com.landatro.application.views.core.Notification;
import com.landatro.internal.Chapter;
import com.landatro.objects.Book;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabelCollection;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.Version;
import com.landatro.objects.VersionCollection;
import com.landatro.utils.BookmarksUtil;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.ContentException;
import de.belrovo.polish.content.ContentLoader;
import de.belrovo.polish.content.storage.StorageIndex;
import de.belrovo.polish.ui.Screen;
import de.belrovo.polish.util.Debug;
import de.belrovo.polish.util.Locale;

import javax.microedition.rms.RecordStore;

/***
 * Cache Controller - this class is responsible for caching all of the data. It is also responsible for loading it from url requests.
 * 
 */
public class CacheController extends NavigationController implements EventListener  {
	public static final String KEY_PAYLOAD = "payload";
	
	ContentLoader content;
	BibleChapterSource chapterSource;
	BibleVersionsSource versionsSource;
	BibleBooksSource booksSource;
	
	CustomRMSContentStorage rmsStorage;
	
	MeasureSizeTransform measureSizeTransform = new MeasureSizeTransform();
	
	public CacheController(){
		// The heap budget is a quarter of the runtime's total memory; for example, 8,000,000 bytes
		// gives a 2,000,000 byte StorageIndex limit for the loader.
		int totalMemory = (int) Runtime.getRuntime().totalMemory();
		long maxheapSize = (totalMemory / 4);
		
		long maxRmsSize = 0;
		RecordStore rs = null;
		try{
			// A throwaway store named "test" is opened only to read its used and available bytes.
			// The finally block closes it and deletes it so the probe leaves no store behind, and
			// errors there are ignored.
			rs = RecordStore.openRecordStore("test", true);
			long size = rs.getSize() + rs.getSizeAvailable();
			// Capacity is three quarters of the probe store's used plus available bytes; for
			// example, 100 + 900 gives 1000 * 0.75 = 750. If the probe fails, the budget stays 0.
			maxRmsSize = (long) (size * 0.75);
		}catch(Exception ex){
			
		}finally{
			try{
				if(rs != null){
					rs.closeRecordStore();
				}
				RecordStore.deleteRecordStore("test");
			}catch(Exception ex){
				
			}
		}
		
		//required caching sources
		chapterSource = new BibleChapterSource("chapterSource");
		chapterSource.setContentFilter(new ChapterFilter());
		versionsSource = new BibleVersionsSource("versionsSource");
		versionsSource.setContentFilter(new VersionsFilter());
		booksSource = new BibleBooksSource("booksSource");
		booksSource.setContentFilter(new BooksFilter());
		
		//required storage methods
		rmsStorage = new CustomRMSContentStorage("cacheData", new CustomRMSStorageIndex(maxRmsSize));
		rmsStorage.setContentFilter(new RmsStorageFilter());
		
		// Sources are attached to the RMS storage, and the RMS storage is then attached to the
		// loader. A load therefore goes loader, then RMS storage, then source.
		rmsStorage.attachSource(booksSource);
		rmsStorage.attachSource(chapterSource);
		rmsStorage.attachSource(versionsSource);
		
		StorageIndex index = new StorageIndex(maxheapSize);
		content = new ContentLoader(index, rmsStorage);
		content.attachSource(rmsStorage);
		
		// The loads in processEvent request this transform by the ID "measureDataSize".
		content.addContentTransform(new MeasureSizeTransform());
		
		// After registration every event reaches processEvent, and types not listed there fall
		// through to default and are ignored.
		EVENT_SYSTEM.registerListener(this);
	}
	
	/***
	 * release the cached content of this controller
	 */
	public void release(){
		try {
			// A non-forced sweep of the loader only; handleSweepStorage forces a sweep of both the
			// loader and the RMS storage. A failure is logged and not rethrown.
			content.sweep(false);
		} catch (ContentException e) {
			Debug.debug("error", "com.landatro.application.controllers.data.CacheController", 125, "error sweeping content loader");
			e.printStackTrace();
		}
	}

	
	/**
	 * Dispatches cache and bookmark events. Most handlers re-queue a result event with type ASYNC_EVENT
	 * instead of returning data, and content failures are queued as EXCEPTION_ENCOUNTERED carrying the
	 * exception.
	 */
	public void processEvent(Event event) {
		// The work descriptor is read for every event, and only the load cases write to it.
		BibleReaderManager bibleReaderManager = BibleReaderManager.getInstance();
		ChapterDescriptor workChapterDescriptor = bibleReaderManager.getWorkChapterDescriptor();
		ContentDescriptor descriptor;
		Object data;
		
		Object payload = event.getPayload();
		
		switch(event.getType()){
		case EVENTS.PREPARE_FOR_EXIT:
			// Shuts the loader down on exit; nothing here reopens it.
			this.content.shutdown();
			break;
			
		case EVENTS.REQUEST_BIBLE_LANGUAGES:
			try{
				// Language and version requests load the same URL with the same priority value and
				// transform, so both resolve to the same content.
				descriptor = new ContentDescriptor("version://getStuff");
				descriptor.setPriority(9999999);
				descriptor.setTransformID("measureDataSize");
				data = content.loadContent(descriptor);
				
				// A bookmark payload marks part of a chained load (see JUMP_TO_BOOKMARK), so no per-step
				// completion event is sent; only the chapter step announces completion.
				if(!(payload instanceof BookmarkChapterDescriptor)){
					EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_VERSIONS, EVENT_SYSTEM.ASYNC_EVENT, data);
				}
			}catch(ContentException ce){
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, ce);
			}
			break;
		case EVENTS.REQUEST_BIBLE_VERSIONS:
			try{
				descriptor = new ContentDescriptor("version://getStuff");
				descriptor.setPriority(9999999);
				descriptor.setTransformID("measureDataSize");
				data = content.loadContent(descriptor);
				
				// A result of another type throws ClassCastException, which the ContentException
				// handler below does not catch.
				VersionCollection versionCollection = (VersionCollection) data;
				// This case stores the versions on the working descriptor before notifying, unlike
				// REQUEST_BIBLE_LANGUAGES, which only forwards the data.
				workChapterDescriptor.setVersionCollection(versionCollection);
				
				if(!(payload instanceof BookmarkChapterDescriptor)){
					EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_VERSIONS, EVENT_SYSTEM.ASYNC_EVENT, data);
				}
			}catch(ContentException ce){
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, ce);
			}
			break;
		
		case EVENTS.REQUEST_BIBLE_BOOKS:
			Version version;
			
			// The payload is a BookmarkChapterDescriptor during a bookmark jump or a plain Version
			// otherwise; any other type throws IllegalArgumentException out of processEvent.
			if(payload instanceof BookmarkChapterDescriptor){
				BookmarkChapterDescriptor bookmark = (BookmarkChapterDescriptor) payload;
				version = bookmark.getVersion();
			}else if(payload instanceof Version){
				version = (Version) payload;
			}else{
				throw new IllegalArgumentException("wrong payload type for EVENTS.REQUEST_BIBLE_BOOKS");
			}
		
			String versionAbbreviation = version.getAbbreviation();
			String url = "books://" + versionAbbreviation;
			
			try{
				descriptor = new ContentDescriptor(url);
				// The full Version travels with the descriptor under KEY_PAYLOAD, alongside the
				// abbreviation in the URL.
				descriptor.setAttribute(KEY_PAYLOAD, version);
				descriptor.setTransformID("measureDataSize");
				data = content.loadContent(descriptor);
				
				BookCollection bookCollection = (BookCollection) data;
				workChapterDescriptor.setBookCollection(bookCollection);
				if(!(payload instanceof BookmarkChapterDescriptor)){
					// No data goes with this event; listeners take the books from the work
					// descriptor set just above.
					EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_BOOKS, EVENT_SYSTEM.ASYNC_EVENT);
				}
			}catch(ContentException ce){
				ce.printStackTrace();
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, ce);
			}
			break;
		
		case EVENTS.REQUEST_BIBLE_BOOK_CHAPTER:
			// Both numbers default to -1, and an Object[] request never sets the verse, so it
			// stays -1 in that case.
			Integer chapterNumber = new Integer(-1);
			Integer verseNumber = new Integer(-1);
			Version chapterVersion; 
			Book chapterBook;
			
			
			if(payload instanceof BookmarkChapterDescriptor){
				BookmarkChapterDescriptor bookmark = (BookmarkChapterDescriptor) payload;
				chapterVersion = bookmark.getVersion();
				chapterBook = bookmark.getBook();
				chapterNumber = bookmark.getChapterNumber();
				verseNumber = bookmark.getVerseNumber();
			}else if(payload instanceof Object[]){
				Object[] chapterRequest = (Object[]) payload;
				
				// The array layout is [Integer chapter number, Book, Version].
				chapterNumber = (Integer) chapterRequest[0];
				chapterBook = (Book)chapterRequest[1];
				chapterVersion = (Version) chapterRequest[2];
			}else{
				throw new IllegalArgumentException("wrong payload type for EVENTS.REQUEST_BIBLE_BOOK_CHAPTER");
			}
		
			try{
				url = "chapter://" + chapterVersion.getAbbreviation() + "." + chapterBook.getAbbreviation() + "." + chapterNumber.toString();
				descriptor = new ContentDescriptor(url);
				descriptor.setTransformID("measureDataSize");
				// The whole original payload, bookmark or array, is attached, not only the version
				// as in the books case.
				descriptor.setAttribute(KEY_PAYLOAD, event.getPayload());
				Chapter chapter = (Chapter) content.loadContent(descriptor);
				
				// The work descriptor changes only after the chapter has loaded, so a
				// ContentException leaves it as it was. finish() runs after every setter.
				workChapterDescriptor.setVersion(chapterVersion);
				workChapterDescriptor.setBook(chapterBook);
				workChapterDescriptor.setChapter(chapter);
				workChapterDescriptor.setChapterNumber(chapterNumber);
				workChapterDescriptor.setVerseNumber(verseNumber);
				workChapterDescriptor.finish();
				
				//bookmark the current loaded passage:
				Reference current = new Reference(chapterBook.getAbbreviation(), chapterNumber.intValue(), chapterBook.getHuman());
				Bookmark b = new Bookmark(chapterVersion.getAbbreviation(), current);
				// KEY_LAST_READER_BOOKMARK keeps the last read passage as a bookmark, so every successful chapter
				// load overwrites it.
				OPTIONS.setOption(OPTIONS.KEY_LAST_READER_BOOKMARK, b);
				// Unlike the earlier steps, this event is queued for bookmark payloads too, so a
				// bookmark jump announces completion once, here.
				EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT);
				
			}catch(ContentException ce){
				ce.printStackTrace();
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, ce);
			}
			break;
			
		case EVENTS.BE_RECEIVED_BIBLE_VERSIONS:
			// The back-end replies are republished under the RECEIVED_* names, so views listen for
			// one event type whether data came from the cache or the server.
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_VERSIONS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
			break;
		case EVENTS.BE_RECEIVED_BIBLE_BOOKS:
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_BOOKS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
			break;
			
		case EVENTS.REQUEST_BOOKMARKS:
			// When logged in, the request goes to the back end, and its reply comes back as
			// BE_RECEIVED_BOOKMARKS; the break skips the offline path.
			if(OPTIONS.isLoggedIn()){
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
				break;
			}
			//offline: serve the locally stored bookmarks, filtered by the current label
			BookmarkCollection offlineBookmarks = (BookmarkCollection) OPTIONS.getOption(OPTIONS.KEY_BOOKMARKS);
			if(BookmarksManager.getInstance().getCurrentLabelFilter() != null){
				offlineBookmarks = BookmarksUtil.filterByLabel(offlineBookmarks, BookmarksManager.getInstance().getCurrentLabelFilter());
			}
			// The offline list is always served as a single page 1, mirroring the shape of the
			// online reply in BE_RECEIVED_BOOKMARKS.
			BookmarksManager.getInstance().setPage(new Integer(1));
			BookmarksManager.getInstance().setBookmarkCollection(offlineBookmarks);
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{new Integer(1), offlineBookmarks});
			break;
		
		case EVENTS.JUMP_TO_BOOKMARK:
			// Three steps are queued in the order versions, books, chapter, all carrying the same
			// descriptor. The first two fill the work descriptor without notifying, and the
			// chapter step then sends RECEIVED_BIBLE_BOOK_CHAPTER.
			BookmarkChapterDescriptor cd = (BookmarkChapterDescriptor) event.getPayload();
			
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_VERSIONS, EVENT_SYSTEM.ASYNC_EVENT, cd);
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_BOOKS, EVENT_SYSTEM.ASYNC_EVENT, cd);
			EVENT_SYSTEM.queueEvent(EVENTS.REQUEST_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT, cd);
			break;
		case EVENTS.DELETE_BOOKMARK:
			handleDeleteBookmark(event);
			break;
		case EVENTS.ADD_TO_BOOKMARKS:
			handleAddToBookmarks(event);
			break;
		case EVENTS.ADD_TO_DO_NOT_SHOW_AGAIN_LIST:
			handleAddToDoNotShowList(event);
			break;
		case EVENTS.REQUEST_BOOKMARKS_LABELS:
			handleRequestBookmarkLabels(event);
			break;
			
		case EVENTS.BE_RECEIVED_BIBLE_LANGUAGES:
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_LANGUAGES, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
			break;
		case EVENTS.BE_RECEIVED_BIBLE_BOOK_CHAPTER:
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BIBLE_BOOK_CHAPTER, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
			break;
		case EVENTS.BE_RECEIVED_BOOKMARKS:
			//update bookmark manager for the received page:
			Object[] receivedPage = (Object[]) payload;
			Integer page = (Integer) receivedPage[0];
			BookmarkCollection collection = (BookmarkCollection) receivedPage[1];
			BookmarksManager.getInstance().setPage(page);
			BookmarksManager.getInstance().setBookmarkCollection(collection);
			
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
			break;
		case EVENTS.BE_RECEIVED_BOOKMARKS_LABELS:
			handleBeReceivedBookmarksLabels(event);
			break;
		
		//forward resource requests and storeages:
		case EVENTS.PERSISTENTCE_STORE_OBJECT:
			// The payload is [String key, Object value]. The value goes straight into the RMS
			// storage through forceStore, without passing through the loader's heap index.
			Object[] storePayload = (Object[]) event.getPayload();
			
			ContentDescriptor storeDesc = new ContentDescriptor((String) storePayload[0]);
			storeDesc.setPriority(9999999);
			rmsStorage.forceStore(storeDesc, storePayload[1]);
			break;
		case EVENTS.PERSISTENCE_REQUEST_OBJECT:
			String requestObjectID = (String) event.getPayload();
			
			ContentDescriptor requestContentDescriptor = new ContentDescriptor(requestObjectID);
			Object requestObjectResult = null;
			try{
				// The object is read from the RMS storage directly. On a ContentException the
				// result stays null and a reply is still sent.
				requestObjectResult = rmsStorage.loadContent(requestContentDescriptor);
			}catch(ContentException ce){
				
			}
			
			
			// The reply pairs the requested ID with the result (or null), so requesters can tell
			// which object it answers.
			EVENT_SYSTEM.queueEvent(EVENTS.PERSISTENCE_REQUEST_OBJECT_RESULT, new Object[]{requestObjectID, requestObjectResult});
			break;
		case EVENTS.SWEEP_STORAGE:
			handleSweepStorage();
			break;
		default:
			break;
		}
	}
	
	/***
	 * store the received bookmark labels page and notify the listeners
	 * @param event
	 */
	public void handleBeReceivedBookmarksLabels(Event event){
		Object payload = event.getPayload();
		// The same [Integer page, collection] layout as bookmark pages, here holding labels.
		Object[] receivedPage = (Object[]) payload;
		Integer page = (Integer) receivedPage[0];
		BookmarkLabelCollection collection = (BookmarkLabelCollection) receivedPage[1];
		BookmarksManager.getInstance().setBookmarksLabelsPage(page);
		BookmarksManager.getInstance().setBookmarkLabelCollection(collection);
		
		EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BOOKMARKS_LABELS, EVENT_SYSTEM.ASYNC_EVENT, event.getPayload());
	}
	
	/***
	 * reuest bookmark labels for the bookmark label screen
	 * @param e
	 */
	public void handleRequestBookmarkLabels(Event e){
		BookmarkLabelCollection results;
		
		if(OPTIONS.isLoggedIn()){
			
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_BOOKMARKS_LABELS, EVENT_SYSTEM.ASYNC_EVENT, e.getPayload());
		}else{
			results = new BookmarkLabelCollection();
			
			// Offline, the labels come from the saved bookmarks and are published as page 1, in
			// the same shape as the back-end reply.
			BookmarkCollection bookmarks = (BookmarkCollection) OPTIONS.getOption(OPTIONS.KEY_BOOKMARKS);
			results = BookmarksUtil.getLabelsForCollection(bookmarks);
			BookmarksManager.getInstance().setBookmarksLabelsPage(new Integer(1));
			BookmarksManager.getInstance().setBookmarkLabelCollection(results);
			//fire off a fake response event
			EVENT_SYSTEM.queueEvent(EVENTS.RECEIVED_BOOKMARKS_LABELS, EVENT_SYSTEM.ASYNC_EVENT, new Object[]{new Integer(1), results});
		}
	}
	
	
	/***
	 * add the passed do not show list id to the do not show list
	 * @param e
	 */
	public void handleAddToDoNotShowList(Event e){
		String ID = (String) e.getPayload();
		// The payload is the string ID of the message not to show again.
		OPTIONS.setDoNotShowAgainStatus(ID, true);
	}
	
	/***
	 * sweep the content and rms storage
	 */
	public void handleSweepStorage(){
		try{
			// The loader is swept before the RMS storage. If the first sweep throws, the second is
			// skipped and the exception is only printed.
			content.sweep(true);
			rmsStorage.sweep(true);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/***
	 * local handler - Process the delete bookmarks event
	 * @param e
	 */
	public void handleDeleteBookmark(Event e){
		
		if(OPTIONS.isLoggedIn() == false){
			final BookmarkCollection lastLoadBookmarks = (BookmarkCollection) OPTIONS.getOption(OPTIONS.KEY_BOOKMARKS);
			Bookmark bookmarkToDelete = (Bookmark) e.getPayload();
			
			long bookmarkID = bookmarkToDelete.getId();
			// A linear search by ID removes the first match only. If nothing matches, the list is
			// unchanged but is still saved and the notification still shows.
			for(int i=0; i < lastLoadBookmarks.size(); i++){
				Bookmark b = (Bookmark) lastLoadBookmarks.elementAt(i);
				
				if(b.getId() == bookmarkID){
					lastLoadBookmarks.removeElementAt(i);
					break;
				}
			}
			
			// Writing the edited collection back under KEY_BOOKMARKS is what stores the removal.
			OPTIONS.setOption(OPTIONS.KEY_BOOKMARKS, lastLoadBookmarks);
			
			// The notice uses localized string 15 and is shown over the screen at the top of the
			// navigation history.
			Notification.show(Locale.get(15), NAVIGATION_HISTORY.peek());
		}else{
			EVENT_SYSTEM.queueEvent(EVENTS.BE_DELETE_BOOKMARK, EVENT_SYSTEM.ASYNC_EVENT, e.getPayload());
		}
		
	}
	
	/***
	 * add a bookmark, or the passed references as new bookmarks
	 * @param e
	 */
	public void handleAddToBookmarks(Event e){
		
		if(OPTIONS.isLoggedIn()){
			EVENT_SYSTEM.queueEvent(EVENTS.BE_ADD_TO_BOOKMARKS, EVENT_SYSTEM.ASYNC_EVENT, e.getPayload());
		}else{
			BookmarkCollection bookmarks = (BookmarkCollection) OPTIONS.getOption(OPTIONS.KEY_BOOKMARKS);
			
			if(e.getPayload() instanceof Bookmark){
				Bookmark payload = (Bookmark) e.getPayload();
				
				// A missing readable name is built from the bookmark's references before it is
				// saved.
				if(payload.getHuman() == null){
					payload.setHuman(payload.getReferences().toHumanString());
				}
				
				//aka an edit, replace the bookmark
				if(payload.getId() > 0){
					for(int i=0; i<bookmarks.size(); i++){
						Bookmark bm = (Bookmark) bookmarks.elementAt(i);
						
						if(bm.getId() == payload.getId()){
							bookmarks.setElementAt(payload, i);
							break;
						}
					}
				}else{
					payload.setId(OPTIONS.getNextUniqueID());
					bookmarks.addElement(payload);
				}
			}else{
				//add a new bookmark
				ReferenceCollection references = new ReferenceCollection();
				
				// The array layout is [String version abbreviation, Reference[]]. Each reference
				// becomes its own bookmark with its own ID, and an empty array adds nothing.
				Object[] createBookmarksPayload = (Object[]) e.getPayload();
				
				
				
				String createBookmarksVersion= (String) createBookmarksPayload[0];
				Reference[] createBookmarksReferences = (Reference[]) createBookmarksPayload[1];
				
				for(int i=0; i < createBookmarksReferences.length; i++){
					Reference ref = createBookmarksReferences[i];
					Bookmark b = new Bookmark(createBookmarksVersion, ref);
					
					b.setId(OPTIONS.getNextUniqueID());
					
					bookmarks.addElement(b);
				}
				
				
			}
			
			OPTIONS.setOption(OPTIONS.KEY_BOOKMARKS, bookmarks);
		}
	}
	
	/***
	 * show a form
	 * @param disp
	 */
	public static void showDisplayable(Screen disp){
		// A screen is shown by pushing it onto the navigation history.
		NAVIGATION_HISTORY.push(disp);
	}
}
