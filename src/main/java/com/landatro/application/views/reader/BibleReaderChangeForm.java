package com.landatro.application.views.reader;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Style;

/**
 * Base for the change forms: it announces when a form is hidden and undoes working descriptor
 * edits when the user goes back.
 */
public abstract class BibleReaderChangeForm extends BaseForm {

	public BibleReaderChangeForm(Style style) {
		super(style);

	}

	public void hideNotify() {

		// The hidden event is queued only after the superclass finishes hiding, and it carries
		// this form.
		super.hideNotify();

		// trigger an event passing this form once it is hidden
		EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
	}

	/**
	 * Back reverts the working descriptor before the superclass handles navigation, so edits made
	 * in these forms are dropped; any other command is ignored here.
	 */
	public void commandAction(Command c, Displayable d) {
		// check if back command was selected
		if (COMMANDS.CMD_NAVIGATION_BACK == c) {
			// get the model manager
			BibleReaderManager bibleReaderManager = BibleReaderManager
					.getInstance();

			// revert work chapter descriptor
			bibleReaderManager.revert();

			// call super
			super.commandAction(c, d);
		}
	}
}
