/*
 * Shows poll results for the poll item currently selected in LiveManager, using the poll result
 * item LiveManager holds. It lists the poll question, then for each result response a localized
 * line and a gauge showing its whole-number percentage. Everything is built once in the
 * constructor.
 */
package com.landatro.application.views.live;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.LiveManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventItemPoll;
import com.landatro.objects.LiveEventPollResultItem;
import com.landatro.polish.extensions.item.LiveEventContentItem;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

import java.util.Vector;

public class LiveEventPollResultForm extends BaseForm {

	private LiveEvent liveEvent;
	private LiveEventPollResultItem pollResultItem;
	private LiveEventItemPoll liveEventItemPoll;

	public LiveEventPollResultForm() {
		this(null);
	}

	
	public String getTitle() {

		return liveEvent.getTitle();
	}
	
	
	/**
	 * Creates a new LiveEventPollResultForm using the given Style.
	 * 
	 * @param style
	 *            The style
	 */
	public LiveEventPollResultForm(Style style) {
		super(style);

		LiveManager liveManager = LiveManager.getInstance();

		liveEvent = liveManager.getLiveEvent();
		pollResultItem = liveManager.getPollResultItem();
		// The cast assumes the selected live event item is a poll; any other selection throws
		// ClassCastException here.
		liveEventItemPoll = (LiveEventItemPoll)liveManager.getLiveEventItem();
		
		LiveEventContentItem liveEventContentItem = new LiveEventContentItem(liveEventItemPoll.getTypeId(), liveEventItemPoll.getTitle());
		Container contentList = liveEventContentItem.getContentList();
		
		StringItem si = new StringItem(null, liveEventItemPoll .getQuestion(), StyleSheet.live_content_textStyle);
		contentList.add(si);
		
        // Rows follow the order of the result item's responses, not the poll's own response list.
        Vector pollResponseList = pollResultItem.getResponses();

        for (int i = 0; i < pollResponseList.size(); i++) {

        	LiveEventPollResultItem.PollResponse pollResponse = (LiveEventPollResultItem.PollResponse)pollResponseList.elementAt(i);
        	String response = pollResponse.getResponse();
        	// The cast truncates: 66.7 percent becomes 66, and that value feeds both the text and
        	// the gauge.
        	int value = (int)pollResponse.getPercentage();
        	String percentage = Integer.toString(value);
        	
			String[] args = new String[2];
			args[0] = response;
			args[1] = percentage;
			// Response text and percentage fill two placeholders of localized template 1.
			String title = Locale.get(1, args);
			
			si = new StringItem(null, title, StyleSheet.live_content_textStyle);
			contentList.add(si);
			// Non-interactive gauge with maximum 100, so the truncated percentage maps directly
			// onto its range.
			Gauge gauge = new Gauge(null, false, 100, value, StyleSheet.live_content_poll_result_percentageStyle);
			contentList.add(gauge);
        }
        
		append(liveEventContentItem);
		
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

}
