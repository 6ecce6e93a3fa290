/*
 * Shows the current live event from LiveManager as a list of selectable entries: first one for the
 * event itself, then one for each item in its collection, in collection order. Each entry stores
 * an "index" attribute. Selecting an entry reads that attribute back and stores the matching
 * object (the event or one of its items) in LiveManager. It then queues an async request for the
 * item form, which reads that stored selection. So setLiveEventItem must run before the event is
 * queued.
 */
package com.landatro.application.views.live;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.LiveManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventItem;
import com.landatro.objects.LiveEventItemCollection;
import com.landatro.polish.extensions.item.LiveEventEntryItem;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.Style;

public class LiveEventForm extends BaseForm implements ItemCommandListener {

	private static final String KEY_INDEX = "index";
	/**
	 * Sentinel index for the event's own entry; item indexes start at 0, so -1 never collides with
	 * a real item.
	 */
	private static final Integer INDEX_EVENT_INFO = new Integer(-1);
	private LiveEvent liveEvent;

	public LiveEventForm() {
		this(null);
	}

	
	public String getTitle() {

		return liveEvent.getTitle();
	}
	
	public LiveEventForm(Style style) {
		super(style);

		LiveManager liveManager = LiveManager.getInstance();

		liveEvent = liveManager.getLiveEvent();
		// The event's own entry gets type id -1, not a type taken from an item.
		LiveEventEntryItem liveEventEntryItem = new LiveEventEntryItem(-1, liveEvent.getTitle());
		liveEventEntryItem.setDefaultCommand(COMMANDS.CMD_SELECT);
		liveEventEntryItem.setAttribute(KEY_INDEX, INDEX_EVENT_INFO);
		liveEventEntryItem.setItemCommandListener(this);
		append(liveEventEntryItem);

		LiveEventItemCollection liveEventItemCollection = liveEvent.getItems();
		for (int i = 0; i < liveEventItemCollection.size(); i++) {
			LiveEventItem liveEventItem = (LiveEventItem)liveEventItemCollection.elementAt(i);
			liveEventEntryItem = new LiveEventEntryItem(liveEventItem.getTypeId(), liveEventItem.getTitle());			
			liveEventEntryItem.setDefaultCommand(COMMANDS.CMD_SELECT);
			// The position i is kept so commandAction can fetch the same element with elementAt;
			// this holds only while the collection keeps its order between building and selecting.
			liveEventEntryItem.setAttribute(KEY_INDEX, new Integer(i));
			liveEventEntryItem.setItemCommandListener(this);
			append(liveEventEntryItem);
		}
		
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}


	public void commandAction(Command c, Item item) {

		// Every entry appended by the constructor carries this attribute, so the cast and unboxing
		// hold for them.
		int index = ((Integer)item.getAttribute(KEY_INDEX)).intValue();
		
		if(index == INDEX_EVENT_INFO.intValue()){
			
			// The LiveEvent itself is stored, not an item; LiveEventItemForm tells the two apart
			// with instanceof.
			LiveManager.getInstance().setLiveEventItem(liveEvent);
		}else{
			
			LiveEventItemCollection liveEventItemCollection = liveEvent.getItems();
			LiveEventItem liveEventItem = (LiveEventItem)liveEventItemCollection.elementAt(index);
			LiveManager.getInstance().setLiveEventItem(liveEventItem);
		}
		
		// show the item form for the selected entry
		EVENT_SYSTEM.queueEvent(EVENTS.SHOW_LIVE_EVENT_ITEM_FORM, EVENT_SYSTEM.ASYNC_EVENT);
	}
}
