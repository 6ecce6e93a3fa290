/*
 * Builds an interactive row for one passage of a reading-plan day: a plain text line when the day
 * is not subscribed, otherwise a checkbox labelled with the passage and ticked when the reference
 * is completed.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.ReadingPlanReference;

import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;

import javax.microedition.lcdui.Choice;

public class PlanReferenceItem extends Container {
	public PlanReferenceItem(final ReadingPlanReference reference, final ReadingPlanDay readingPlanDay) {
		super(StyleSheet.plan_referenceStyle);
		setAppearanceMode(INTERACTIVE);

		String text = reference.getReference().getHumanString();
		if (!readingPlanDay.isSubscribed()) {
			StringItem item = new StringItem(null, text, StyleSheet.list_itemStyle);
			add(item);
		} else {
			// Subscribed plans show a checkbox for the completion state
			ChoiceItem cItem = new ChoiceItem(text, null, Choice.MULTIPLE, StyleSheet.checkboxStyle);
			// Only the surrounding container is interactive; the checkbox is shown as plain.
			cItem.setAppearanceMode(PLAIN);
			cItem.select(reference.isCompleted());
			add(cItem);
		}
	}
}
