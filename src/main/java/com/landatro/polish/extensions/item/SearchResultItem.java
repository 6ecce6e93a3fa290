/*
 * Builds a Bible search-result row: the verse text, passed through
 * TextUtil.stripBadCharactersFromVerseText, above its human-readable reference in reference style.
 * The result is kept for getSearchResultItem, and the same styles are used by LiveEventSearchItem.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.BibleSearchResultItem;
import com.landatro.utils.TextUtil;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;

public class SearchResultItem extends Container {
	protected BibleSearchResultItem searchResultItem;

	public SearchResultItem(
			final BibleSearchResultItem searchResultItem) {
		super(StyleSheet.search_resultStyle);
		this.searchResultItem = searchResultItem;

		// Content is cleaned before display; the reference line is shown as returned.
		final String content = TextUtil
				.stripBadCharactersFromVerseText(this.searchResultItem
						.getContent());
		StringItem item = new StringItem(null, content, Item.PLAIN,
				StyleSheet.search_result_textStyle);
		add(item);

		final String reference = this.searchResultItem.getReference()
				.getHumanString();
		item = new StringItem(null, reference, Item.PLAIN,
				StyleSheet.search_result_referenceStyle);
		add(item);
	}

	public BibleSearchResultItem getSearchResultItem() {
		return searchResultItem;
	}
}
