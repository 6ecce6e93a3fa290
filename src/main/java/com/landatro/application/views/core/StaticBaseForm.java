/*
 * Base for framed forms that use the plain FramedForm title, set from getTitle each time the form
 * is shown, and that act as their own command listener. Back and alert-OK commands queue a go-back
 * event. resetScreenCommands replaces all commands with the navigation history's applicable ones,
 * and clear empties the content and any non-empty frames.
 */
package com.landatro.application.views.core;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.NAVIGATION_HISTORY;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.FramedForm;
import de.belrovo.polish.ui.Style;

import java.util.Enumeration;
import java.util.Vector;

public abstract class StaticBaseForm extends FramedForm implements CommandListener {

	public StaticBaseForm() {
		this(null);
	}

	public StaticBaseForm(Style style) {
		super(null, style);
		// An exception from registering the listener is printed, and construction continues.
		try {
			this.setCommandListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract String getTitle();

	public abstract void addFormContent();

	public void showNotify() {
		this.setTitle(getTitle());
		super.showNotify();
	}

	protected String createCssSelector() {
		return null;
	}

	// ************************************************************************************************
	// Event Reception

	public void commandAction(Command c, Displayable d) {
		if (COMMANDS.CMD_NAVIGATION_BACK == c
				|| c == COMMANDS.CMD_NAVIGATION_ALERT_OK) {
			EVENT_SYSTEM.queueEvent(
					EVENTS.NAVIGATION_GO_BACK, this);
		}
	}

	public void resetScreenCommands() {
		// All commands are removed first, so the form ends up with only the history's commands,
		// added in enumeration order.
		removeAllCommands();
		Vector navigationCommands = NAVIGATION_HISTORY
				.getApplicableCommands(this);

		Enumeration commands = navigationCommands.elements();

		while (commands.hasMoreElements()) {
			this.addCommand((Command) commands.nextElement());
		}
	}

	public void clear() {
		if (this.container.size() > 0)
			this.container.clear();
		// The frames are null-checked before their size is read; the main container is not.
		if (this.bottomFrame != null && this.bottomFrame.size() > 0)
			this.bottomFrame.clear();
		if (this.topFrame != null && this.topFrame.size() > 0)
			this.topFrame.clear();
	}
}
