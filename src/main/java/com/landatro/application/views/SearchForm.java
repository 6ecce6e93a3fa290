/*
 * Shows a search screen with a query field and button pinned in the top frame and a list of
 * results below. setContent rebuilds everything from the SearchManager singleton's page, result
 * and query, so it must run before the form is used. Search, menu paging and LEFT/RIGHT key paging
 * all post asynchronous BE_REQUEST_SEARCH_RESULTS events carrying the query, a version taken from
 * the last reader bookmark and a page number. Results come in pages of 25, and selecting a result
 * opens its chapter.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.SearchManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.BibleSearchResult;
import com.landatro.objects.BibleSearchResultItem;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Version;
import com.landatro.polish.extensions.item.SearchResultItem;
import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.ItemStateListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

import javax.microedition.lcdui.Graphics;

public class SearchForm extends BaseForm implements ItemCommandListener,
        ItemStateListener, CommandListener {

    /**
     * query, page and searchResult are copies taken in setContent; the paging commands and keys
     * read these cached values, not the field's current text.
     */
    private String query;
    private int page;

    /**
     * Both containers are created once and cleared on each setContent, so they are reused across
     * rebuilds.
     */
    private Container header = new Container(StyleSheet.search_headerStyle);

    private Container results = new Container(StyleSheet.itemStyle);

    private BibleSearchResult searchResult;

    private TextField searchField;
    private StringItem searchButton;

    /**
     * Constructor
     */
    public SearchForm() {
        this(null);
    }

    /**
     * Constructor
     * 
     * @param style
     */
    public SearchForm(Style style) {
        // Builds no items; searchField and searchButton stay null until setContent runs.
        super(style);
    }

    public String getTitle() {
        return Locale.get(122);
    }

    /**
     * Initialize the form, and add all of the necessary items
     */
    public void setContent() {
		// The whole rebuild happens while holding the form's paint lock.
		synchronized (getPaintLock()) {
			// Clearing items and commands first lets setContent run repeatedly without duplicating
			// them; populateMenu adds the commands again at the end.
			deleteAll();
			removeAllCommands();
			
			SearchManager searchManager = SearchManager.getInstance();
			page = searchManager.getPage();
			searchResult = searchManager.getResult();
			query = searchManager.getQuery();
			
			header.clear();
			results.clear();
	
			searchField = new TextField(null, query, 128,
					TextField.ANY, StyleSheet.textfieldStyle);
			// The listener is set on the form, not on the field, so a change in any item re-runs
			// setSearchButtonState.
			setItemStateListener(this);
	
			header.add(searchField);
			searchButton = new StringItem("", Locale.get(120), Item.INTERACTIVE, StyleSheet.buttonStyle);
			searchButton.setItemCommandListener(this);
			searchButton.setDefaultCommand(COMMANDS.CMD_SELECT);
			header.add(searchButton);
	
			append(Graphics.TOP, header);
			append(results);
	
			setSearchButtonState();
			// Focus starts on the header in the top frame so the user can type at once.
			setActiveFrame(Graphics.TOP);
	
			// Three cases: with results, one item is added per verse; with no results but a
			// non-null query, a "none found" text is shown; with a null query, the results area
			// stays empty.
			if (searchResult != null && searchResult.size() > 0){
				populateSearchResults(searchResult);
			} else if (query != null) {
				StringItem noneFoundItem = new StringItem(null, Locale.get(121), StyleSheet.textStyle);
				results.add(noneFoundItem);
			}
			
			populateMenu(page, searchResult);
		}
    }
    
    /**
     * Populates the menu with the appropriate menu commands 
     * 
     * @param page
     * @param searchResult
     */
    public void populateMenu(int page, BibleSearchResult searchResult) {
    	// Without results, only the back command is added.
    	if (searchResult != null && searchResult.size() > 0) {
	    	int total = searchResult.getTotal();
			// Example: a total of 60 gives ceil(2.4) = 3 pages, so page 1 gets only next, page 2
			// gets both, and page 3 gets only previous; a total of 25 gives one page and neither.
			int pages = (int) Math.ceil((1.0 * total) / 25.0);
	        if (page > 1){
	            addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
	        }
			if (page < pages){
	        	addCommand(COMMANDS.CMD_NEXT_PAGE);
	        }
    	}
        addCommand(COMMANDS.CMD_NAVIGATION_BACK);
    }

    public void commandAction(Command c, Displayable d) {
    	// Paging keeps the current query and takes the version from the bookmark in KEY_LAST_READER_BOOKMARK,
    	// which must be non-null.
    	Bookmark bookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
        // The bookmark is read before the command is matched, so even the back command depends on
        // it.
        Version version = new Version();
        version.setAbbreviation(bookmark.getVersion());

        if (COMMANDS.CMD_NEXT_PAGE == c) {
            // The page field itself does not change here; it is read again from SearchManager the
            // next time setContent runs. Example: on page 2 this requests page 3.
            Integer nextPage = new Integer(page + 1);
            EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_SEARCH_RESULTS,
                    EVENT_SYSTEM.ASYNC_EVENT, new Object[] {
                            query, version, nextPage
                    });
        } else if (COMMANDS.CMD_PREVIOUS_PAGE == c) {
            Integer previousPage = new Integer(page - 1);
            EVENT_SYSTEM.queueEvent(
                EVENTS.BE_REQUEST_SEARCH_RESULTS,
                EVENT_SYSTEM.ASYNC_EVENT,
                new Object[] {
                     query, version, previousPage
                });
        }
        else {
        	super.commandAction(c, d);
        }
    }

    /**
     * The command is not checked; the item alone decides the action.
     */
    public void commandAction(Command c, Item item) {
        if (item == searchButton) {
        	Bookmark bookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
            Version version = new Version();
            version.setAbbreviation(bookmark.getVersion());

            // A new search always starts at page 1 and uses the field's current text rather than
            // the cached query.
            Integer page = new Integer(1);

            String query = searchField.getString();

            EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_SEARCH_RESULTS, EVENT_SYSTEM.ASYNC_EVENT,
                    new Object[] {
                            query, version, page
                    });

        } else if (item instanceof SearchResultItem) {
            // Launch the chapter for the selected verse.

            SearchResultItem sel = (SearchResultItem) item;
            BibleSearchResultItem resultItem = sel.getSearchResultItem();

            Bookmark bookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
            // Overwrites the chapter and version of the bookmark returned for
            // KEY_LAST_READER_BOOKMARK with the selected result's reference and version, then
            // opens that chapter.
            bookmark.setChapter(resultItem.getReference());
            bookmark.setVersion(resultItem.getVersion());

            BookmarkChapterDescriptor bookmarkChapterDescriptor = new BookmarkChapterDescriptor(
                    bookmark);

            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM, bookmarkChapterDescriptor);
        }
    }

    /**
     * Update the state of the search button based on the contents
     * of the searchField.
     */
    public void setSearchButtonState() {
        // An empty field gives the disabled style with PLAIN appearance; any text gives the normal
        // button style with INTERACTIVE appearance.
        if (searchField.getString().length() == 0) {
            Style disabledStyle = StyleHelper.getStyle(StyleSheet.button_disabledStyle);
            this.searchButton.setStyle(disabledStyle);
            this.searchButton.setAppearanceMode(Item.PLAIN);
        } else {
            Style enabledStyle = StyleHelper.getStyle(StyleSheet.buttonStyle);
            this.searchButton.setStyle(enabledStyle);
            this.searchButton.setAppearanceMode(Item.INTERACTIVE);
        }
    }

    public void itemStateChanged(Item item) {
        setSearchButtonState();
    }

    /**
     * Adds a SearchResultItem for each of the entries in 
     * results.
     * 
     * @param results
     */
    protected void populateSearchResults(BibleSearchResult results) {
		// The parameter shadows the field name, so this.results is the container and results is
		// the search data; the loop is bounded by size() and indexes getVerses() with the same
		// counter.
		synchronized (getPaintLock()) {
		    this.results.clear();
	        for (int i = 0; i < results.size(); i++) {	    	
	        	SearchResultItem item = new SearchResultItem(results.getVerses().elementAt(i));
	            item.setDefaultCommand(COMMANDS.CMD_SELECT);
	            item.setItemCommandListener(this);
	            this.results.add(item);
	        }
	        if (results.size() > 0) {
	        }
		}
    }
    
    /**
     * Left and right keys switch to the previous and next result page.
     */
    public boolean handleKeyReleased(int keycode, int gameAction) {
    	if (searchResult == null || searchResult.size() == 0) {
    		return super.handleKeyReleased(keycode, gameAction);
    	}
    	
    	// Uses the same 25-per-page count as populateMenu, so keys and menu share the same bounds.
    	int total = searchResult.getTotal();
		int pages = (int) Math.ceil((1.0 * total) / 25.0);
    	
        // Game action LEFT pages back and RIGHT pages forward, with the same bounds as the menu commands.
        if (page > 1 && gameAction == LEFT){
            // Goes through the same command the menu uses, so key paging and menu paging send
            // identical requests.
            handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);
            return true;
        } else if (page < pages && gameAction == RIGHT){
        	handleCommand(COMMANDS.CMD_NEXT_PAGE);
        	return true;
        }
    	
    	return super.handleKeyReleased(keycode, gameAction);
    }

    public void showNotify() {
        super.showNotify();
    }
}
