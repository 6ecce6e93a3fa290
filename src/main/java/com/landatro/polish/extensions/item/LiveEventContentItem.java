/*
 * Builds a live-event entry with a coloured type marker and a content list that starts with an
 * optional title; callers append further items to that list through getContentList. The marker
 * background and the title style both take the colour that StyleHelper gives for the event type.
 */
package com.landatro.polish.extensions.item;

import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;

public class LiveEventContentItem extends Container {
	private Spacer typeItem;
	private StringItem titleItem;
	private Container contentList;

	public LiveEventContentItem(final int eventType, final String title) {
		super(StyleSheet.live_entryStyle);
		final Color eventColor = StyleHelper.getLiveEventColor(eventType);

		typeItem = new Spacer(StyleSheet.live_typeStyle);
		typeItem.setBackground(new SimpleBackground(eventColor));
		add(typeItem);

		contentList = new Container(false, StyleSheet.live_contentStyle);
		// A null title leaves the list empty and titleItem null.
		if (title != null) {
			final Style style = new Style(StyleSheet.live_content_titleStyle);
			style.addAttribute(-17, eventColor);
			titleItem = new StringItem(null, title, style);
			contentList.add(titleItem);
		}

		add(contentList);
	}

	public Container getContentList() {
		return contentList;
	}
}
