/*
 * Builds a reading-plan progress row: the trimmed plan name, then an info container holding a
 * gauge of the subscription's completion percentage and a localized text filled with current day,
 * total days and percentage. The plan is kept for getPlan.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.ReadingPlan;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class PlanProgressItem extends Container {
	private final ReadingPlan plan;
	private final StringItem titleItem;
	private final Gauge progressItem;
	private final StringItem textItem;

	public PlanProgressItem(final ReadingPlan plan) {
		super(StyleSheet.plan_progressStyle);
		this.plan = plan;

		// Get percentage completed of plan subscription
		final double percentageCompleted = plan.getSubscription()
				.getCompletionPercentage();
		final int currentDay = plan.getCurrentDay();
		final int totalDays = plan.getTotalDays();

		titleItem = new StringItem(null, plan.getName().trim(), Item.PLAIN,
				StyleSheet.plan_progress_titleStyle);
		add(titleItem);

		String sCurrentDay = "" + currentDay;
		String sTotalDays = "" + totalDays;

		// Keep a single decimal place
		String sPercentageCompleted = "" + percentageCompleted;
		// Same truncation as in PlanPreviewProgressItem: 66.666 yields "66.6", not "66.7".
		sPercentageCompleted = sPercentageCompleted.substring(0, sPercentageCompleted.indexOf('.') + 2);

		final String[] params = { sCurrentDay, sTotalDays, sPercentageCompleted };
		// The message receives its parameters in the order current day, total days, percentage;
		// for day 4 of 6 at 66.666 they are "4", "6", "66.6".
		final String formattedProgress = Locale.get(3, params);

		Container infoList = new Container(false, StyleSheet.plan_progress_info_listStyle);
		progressItem = new Gauge(null, true, 100,
				(int) percentageCompleted,
				StyleSheet.plan_progress_info_progressStyle);
		infoList.add(progressItem);

		textItem = new StringItem(null, formattedProgress, Item.PLAIN,
				StyleSheet.plan_progress_info_textStyle);
		infoList.add(textItem);
		
		add(infoList);
		
		// Marks the info container as plain, not interactive.
		infoList.setAppearanceMode(Item.PLAIN);
	}

	public ReadingPlan getPlan() {
		return plan;
	}
}
