/*
 * Builds a bookmark row: a narrow Spacer tinted from the bookmark's hex highlight colour when one
 * is set, then a content container with title, reference and optional labels lines. The bookmark
 * is kept only for getBookmark.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.Bookmark;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;

public class BookmarkItem extends Container {
	protected Bookmark bookmark;

	public BookmarkItem(final Bookmark bookmark) {
		super(StyleSheet.bookmarkStyle);
		this.bookmark = bookmark;

		final String highlightColor = this.bookmark.getHighlightColor();
		final Spacer spacer = new Spacer(StyleSheet.bookmark_highlightStyle);
		// The colour is read as plain hex, so "FF0000" gives 16711680; text that isn't valid hex
		// makes parseInt throw NumberFormatException and construction fails.
		if (highlightColor != null && !highlightColor.equals("")) {
			spacer.setBackground(new SimpleBackground(Integer.parseInt(
					highlightColor, 16)));
		}
		add(spacer);

		final Container container = new Container(StyleSheet.bookmark_contentStyle);
		StringItem reference;
		// An empty title, or one that matches the reference text once trimmed, yields a single
		// "human (version)" line in title style; otherwise the title leads and the reference
		// follows in text style.
		if (this.bookmark.getTitle() == null
				|| this.bookmark.getTitle().equals("")) {
			final StringItem title = new StringItem(null, this.bookmark.getHuman() + " ("
					+ this.bookmark.getVersion() + ")", Item.PLAIN, StyleSheet.bookmark_titleStyle);
			container.add(title);
		} else {
			if (this.bookmark.getTitle().trim()
					.equals(this.bookmark.getHuman().trim())) {
				reference = new StringItem(null, this.bookmark.getHuman() + " ("
						+ this.bookmark.getVersion() + ")", Item.PLAIN, StyleSheet.bookmark_titleStyle);
				container.add(reference);
			} else {
				final StringItem title = new StringItem(null, this.bookmark
						.getTitle(), Item.PLAIN, StyleSheet.bookmark_titleStyle);
				container.add(title);
				reference = new StringItem(null, this.bookmark.getHuman() + " ("
						+ this.bookmark.getVersion() + ")", Item.PLAIN, StyleSheet.bookmark_textStyle);
				container.add(reference);
			}
		}

		// Labels go last, and only when non-empty.
		if (this.bookmark.getLabels() != null
				&& !this.bookmark.getLabels().equals("")) {
			reference = new StringItem(null, this.bookmark.getLabels(), Item.PLAIN,
					StyleSheet.bookmark_modeStyle);
			container.add(reference);
		}

		add(container);
	}

	public Bookmark getBookmark() {
		return bookmark;
	}
}
