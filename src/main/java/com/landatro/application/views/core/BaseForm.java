/*
 * Base for framed forms whose title is a container holding a main text item and an extra text
 * item. Both are refreshed from getTitle and getTitleExtra each time the form is shown. The form
 * is its own command listener and turns back or alert-OK commands into a queued go-back navigation
 * event.
 */
package com.landatro.application.views.core;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.events.core.EventListener;
import com.landatro.application.global.COMMANDS;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.FramedForm;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;

public abstract class BaseForm extends FramedForm implements EventListener, CommandListener {

	private Container titleList;
	private StringItem titleTextItem;
	private StringItem titleExtraItem;

	public BaseForm() {
		this(null);
	}

	public BaseForm(Style style) {
		super(null, style);
		// The title container and both items are built here and passed to the superclass as the
		// title, so later title changes only set text on these items.
		this.titleList = new Container(false, StyleSheet.title_listStyle);
		this.titleTextItem = new StringItem(null, null, StyleSheet.title_textStyle);
		this.titleList.add(this.titleTextItem);
		this.titleExtraItem = new StringItem(null, null, StyleSheet.title_textStyle);
		this.titleList.add(this.titleExtraItem);

		super.setTitle(this.titleList);

		this.setCommandListener(this);
	}

	public void release() {
	}

	public abstract String getTitle();

	public String getTitleExtra() {
		return null;
	}

	public void showNotify() {
		// The title is read again on every showing, before the superclass runs, so a subclass can
		// return a changing title; the extra text is null unless overridden.
		this.setTitle(getTitle());
		this.setTitleExtra(getTitleExtra());
		super.showNotify();
	}

	public void setTitle(String title) {
		// Guards against calls that arrive before the constructor has created the title items.
		if (this.titleTextItem != null)
			this.titleTextItem.setText(title);
	}

	public void setTitleExtra(String text) {
		if (this.titleExtraItem != null) {
			this.titleExtraItem.setText(text);
		}
	}

	public void processEvent(Event event) {
		// Subclasses may handle any form-specific event reactions.
	}

	public void commandAction(Command c, Displayable d) {
		if (COMMANDS.CMD_NAVIGATION_BACK == c || c == COMMANDS.CMD_NAVIGATION_ALERT_OK) {
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK, this);
		}
	}

}
