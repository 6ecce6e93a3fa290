/*
 * Builds a one-line live-event entry: a Spacer marker filled with the colour StyleHelper gives for
 * the event type, followed by the text in entry text style. It uses the same entry and marker
 * styles as LiveEventContentItem.
 */
package com.landatro.polish.extensions.item;

import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;

public class LiveEventEntryItem extends Container {
	private Spacer typeItem;
	private StringItem textItem;

	public LiveEventEntryItem(final int eventType, final String text) {
		super(StyleSheet.live_entryStyle);
		final Color eventColor = StyleHelper.getLiveEventColor(eventType);

		typeItem = new Spacer(StyleSheet.live_typeStyle);
		typeItem.setBackground(new SimpleBackground(eventColor));
		add(typeItem);

		textItem = new StringItem(null, text,
				StyleSheet.live_entry_textStyle);
		add(textItem);
	}
}
