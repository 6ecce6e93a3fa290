package com.landatro.application.controllers.navigation;

import com.landatro.application.controllers.core.NavigationController;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.views.SearchForm;

import de.belrovo.polish.ui.StyleSheet;

/**
 * The search form is created once and reused for both showing and results.
 */
public class SearchController extends NavigationController implements EventListener {
	private SearchForm searchForm;
	
	public void processEvent(Event event) {	
		switch (event.getType()) {
			case 990041:
				// show the search form
				if (searchForm == null)
					searchForm = new SearchForm(StyleSheet.base_screenStyle);
				searchForm.setContent();
				showDisplayable(searchForm);
				break;
			case 200028:
				// search in progress
				showLoading();
				break;
			case 200029:
				// search results received
				searchForm.setContent();
				hideLoading();
				showDisplayable(searchForm);
				break;
		}
	}
	
	public void release() {
		searchForm = null;
	}
}
