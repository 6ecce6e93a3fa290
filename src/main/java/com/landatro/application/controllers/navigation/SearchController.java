/*
 * Manages one cached search form: the show event builds it when needed, refreshes and displays it,
 * a search request shows loading, and received results refresh and redisplay that same form.
 */
package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.views.SearchForm;

import de.belrovo.polish.ui.StyleSheet;

public class SearchController extends NavigationController implements EventListener {
	private SearchForm searchForm;
	
	public void processEvent(Event event) {	
		switch (event.getType()) {
			case EVENTS.SHOW_SEARCH_FORM:
				// show the search form
				if (searchForm == null)
					searchForm = new SearchForm(StyleSheet.base_screenStyle);
				searchForm.setContent();
				showDisplayable(searchForm);
				break;
			case EVENTS.BE_REQUEST_SEARCH_RESULTS:
				// search in progress
				showLoading();
				break;
			case EVENTS.BE_RECEIVED_SEARCH_RESULTS:
				// search results received
				searchForm.setContent();
				hideLoading();
				showDisplayable(searchForm);
				break;
		}
	}
	
	/**
	 * The next SHOW_SEARCH_FORM builds a fresh form.
	 */
	public void release() {
		searchForm = null;
	}
}
