/*
 * Builds a search-result row for a live event from two lines: the event title, then "group name -
 * city" in reference style. It reuses the search result styles shared with SearchResultItem and
 * keeps the event for getLiveEvent.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.LiveEvent;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;

public class LiveEventSearchItem extends Container {
	protected LiveEvent liveEvent;

	public LiveEventSearchItem(final LiveEvent liveEvent) {
		super(StyleSheet.search_resultStyle);
		this.liveEvent = liveEvent;

		final String title = this.liveEvent.getTitle();
		StringItem item = new StringItem(null, title, Item.PLAIN,
				StyleSheet.search_result_textStyle);
		add(item);

		// For example, group "Youth" in city "Austin" gives "Youth - Austin".
		final String groupTitle = this.liveEvent.getGroupName() + " - "
				+ this.liveEvent.getGroupLocation().getCity();
		item = new StringItem(null, groupTitle, Item.PLAIN,
				StyleSheet.search_result_referenceStyle);
		add(item);
	}

	public LiveEvent getLiveEvent() {
		return liveEvent;
	}
}
