/*
 * A link-styled text item that holds either a URL or a live-event item reference, never both: each
 * constructor sets one and leaves the other null, so a handler can tell the kinds apart by which
 * getter returns non-null.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.LiveEventItemReference;

import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;

public class LiveEventLinkItem extends StringItem {
	private final String url;
	private final LiveEventItemReference reference;

	public LiveEventLinkItem(final String url) {
		super(null, url, StyleSheet.live_content_linkStyle);
		this.url = url;
		this.reference = null;
	}

	public LiveEventLinkItem(final LiveEventItemReference reference) {
		super(null, reference.getHuman(), StyleSheet.live_content_linkStyle);
		this.url = null;
		this.reference = reference;
	}

	public String getUrl() {
		return url;
	}

	public LiveEventItemReference getReference() {
		return reference;
	}
}
