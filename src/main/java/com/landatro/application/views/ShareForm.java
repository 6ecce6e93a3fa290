/*
 * Lets the logged-in user edit a message and a link and post them to their connected social
 * accounts. The constructor grays out the checkbox for each network the user record has no account
 * for, and also the share button when neither has one. Pressing share builds the target list from
 * the user's linked accounts, without reading the checkbox selection, queues an asynchronous share
 * request and navigates back.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.User;

import de.belrovo.polish.ui.Choice;
import de.belrovo.polish.ui.ChoiceGroup;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

import java.util.Vector;

public class ShareForm extends BaseForm implements
		ItemCommandListener {

	private TextField contentField;
	private TextField linkField;
	private StringItem shareItem;

	private ChoiceGroup connectionsGroup;
	/**
	 * Both checkboxes are created at field initialization, before the constructor body runs, so
	 * the constructor can restyle them.
	 */
	private ChoiceItem facebookItem = new ChoiceItem("Facebook", null,
			Choice.MULTIPLE, StyleSheet.checkboxStyle);
	private ChoiceItem twitterItem = new ChoiceItem("Twitter", null,
			Choice.MULTIPLE, StyleSheet.checkboxStyle);

	/**
	 * Constructs the sharing form with the given message content and link.
	 * 
	 * @param text
	 * @param link
	 */
	public ShareForm(String text, String link){
		this(text, link, null);
	}
	
	/**
	 * Constructs the sharing form with the given message content and link.
	 * 
	 * @param text
	 * @param link
	 * @param style
	 */
	public ShareForm(String text, String link, Style style) {
		super(style);
		// Starts at 2 and drops by one for each missing account. Example: only Twitter linked
		// leaves 1 and the button stays enabled; neither linked leaves 0 and it is disabled.
		int activeConnections = 2;

		// A logged-in user is required here; the user object is dereferenced without a null check.
		User loggedInUser = OPTIONS.getUser();

		if (loggedInUser.getFacebook() == null) {
			facebookItem.setAppearanceMode(Item.PLAIN);
			facebookItem.setStyle(StyleSheet.checkbox_disabledStyle);
			activeConnections--;
		}
		if (loggedInUser.getTwitter() == null) {
			twitterItem.setAppearanceMode(Item.PLAIN);
			twitterItem.setStyle(StyleSheet.checkbox_disabledStyle);
			activeConnections--;
		}

		// The content field allows up to 9999 characters and the link field up to 999.
		contentField = new TextField(Locale.get(129), text, 9999,
				TextField.ANY, StyleSheet.textfieldStyle);

		linkField = new TextField(Locale.get(130), link, 999,
				TextField.ANY, StyleSheet.textfieldStyle);

		connectionsGroup = new ChoiceGroup(Locale.get(128), Choice.MULTIPLE,
				StyleSheet.itemStyle);
		connectionsGroup.add(facebookItem);
		connectionsGroup.add(twitterItem);

		shareItem = new StringItem(null, Locale.get(131), Item.INTERACTIVE,
				StyleSheet.buttonStyle);
		shareItem.setDefaultCommand(COMMANDS.CMD_SELECT);
		shareItem.setItemCommandListener(this);

		append(contentField);
		append(linkField);
		append(connectionsGroup);
		// The disabled look is applied before the button is appended.
		if (activeConnections == 0) {
			shareItem.setStyle(StyleSheet.button_disabledStyle);
			shareItem.setAppearanceMode(Item.PLAIN);
		}
		append(shareItem);

		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		return Locale.get(132);
	}

	public void commandAction(Command c, Item item) {
		// Only the select command on the share button acts; everything else is ignored.
		if (COMMANDS.CMD_SELECT == c && item == shareItem) {
			Vector connections = new Vector();

			User loggedInUser = OPTIONS.getUser();
			if (loggedInUser.getFacebook() != null) {
				connections.addElement("facebook");
			}
			if (loggedInUser.getTwitter() != null) {
				connections.addElement("twitter");
			}

			// Queues the share request with text, link and targets, then NAVIGATION_GO_BACK.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_SHARE_CONTENT, EVENT_SYSTEM.ASYNC_EVENT,
					new Object[] { contentField.getText(),
							linkField.getText(), connections });
			// Navigation is queued right after the share request, without waiting for the share to
			// complete.
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_GO_BACK);
		}
	}

}
