/*
 * Builds a reading-plan progress preview: a gauge of the subscription's completion percentage, a
 * localized text with current day, total days and percentage, and, when the plan has a
 * subscription, labelled start and end dates. Unlike PlanProgressItem it shows no plan name and
 * places gauge and text directly in this container.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanSubscription;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class PlanPreviewProgressItem extends Container {
	private final ReadingPlan plan;
	private final Gauge progressItem;
	private final StringItem textItem;
	private StringItem startItem;
	private StringItem endItem;

	public PlanPreviewProgressItem(final ReadingPlan plan) {
		super(StyleSheet.plan_progressStyle);
		this.plan = plan;

		// Get percentage completed of plan subscription
		final double percentageCompleted = plan.getSubscription()
				.getCompletionPercentage();
		final int currentDay = plan.getCurrentDay();
		final int totalDays = plan.getTotalDays();

		String sCurrentDay = "" + currentDay;
		String sTotalDays = "" + totalDays;

		// Keep a single decimal place
		String sPercentageCompleted = "" + percentageCompleted;
		// Cuts the text one character after the decimal point, truncating rather than rounding:
		// 42.857142 becomes "42.8".
		sPercentageCompleted = sPercentageCompleted.substring(0, sPercentageCompleted.indexOf('.') + 2);

		final String[] params = { sCurrentDay, sTotalDays, sPercentageCompleted };
		final String formattedProgress = Locale.get(3, params);

		// The gauge runs from 0 to 100 and the cast drops the fraction, so 42.857142 shows as 42.
		progressItem = new Gauge(null, true, 100,
				(int) percentageCompleted,
				StyleSheet.plan_preview_progressStyle);
		progressItem.setAppearanceMode(Item.PLAIN);
		add(progressItem);

		textItem = new StringItem(null, formattedProgress, Item.PLAIN,
				StyleSheet.plan_preview_progress_textStyle);
		add(textItem);

		final ReadingPlanSubscription subscription = plan.getSubscription();
		// Start and end lines are added only when a subscription exists.
		if (subscription != null) {
			startItem = new StringItem(Locale.get(113),
					Locale.formatDate(subscription.getStart()),
					StyleSheet.plan_preview_subscriptionStyle);
			add(startItem);

			endItem = new StringItem(Locale.get(93), Locale
					.formatDate(subscription.getEnd()),
					StyleSheet.plan_preview_subscriptionStyle);
			add(endItem);
		}
	}

	public ReadingPlan getPlan() {
		return plan;
	}
}
