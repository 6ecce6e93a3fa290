/*
 * Builds the detail view for whatever LiveManager holds as the selected live event item. The
 * constructor sees either the whole LiveEvent, shown as event info, or a LiveEventItem, whose type
 * id picks a builder that fills the content container. The builders create the text fields,
 * buttons, links and poll choices and register this form as their command listener. commandAction
 * then works out which control fired by comparing object identity and types, checks input, and
 * queues a backend or navigation event. Backend submissions other than prayer are gated by
 * OPTIONS.isLoggedIn and go through handleLogin otherwise. When the form is hidden it queues its
 * own removal from the navigation stack.
 */
package com.landatro.application.views.live;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.LiveManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.LiveEvent;
import com.landatro.objects.LiveEventItem;
import com.landatro.objects.LiveEventItemGiving;
import com.landatro.objects.LiveEventItemLink;
import com.landatro.objects.LiveEventItemPoll;
import com.landatro.objects.LiveEventItemReference;
import com.landatro.objects.LiveEventItemShare;
import com.landatro.objects.Reference;
import com.landatro.objects.User;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.polish.extensions.item.LiveEventContentItem;
import com.landatro.polish.extensions.item.LiveEventLinkItem;
import com.landatro.utils.TextUtil;

import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public class LiveEventItemForm extends BaseForm implements ItemCommandListener {

	private static final String KEY_RESPONSE_INDEX = "obj";

	/**
	 * Field initializers run after super(style) returns and before the rest of the constructor, so
	 * the event is read when the form is created.
	 */
	private LiveEvent liveEvent = LiveManager.getInstance().getLiveEvent();

	private LiveEventItem liveEventItem;

	/**
	 * These controls are assigned only by the builder for the matching type and stay null
	 * otherwise; the identity checks in commandAction never match a null field against a real
	 * item.
	 */
	private TextField qaResponseField;
	private StringItem qaSubmitButton;
	private TextField prayerRequestField;
	private TextField prayerNameField;
	private TextField prayerMailField;
	private StringItem prayerSubmitButton;
	private StringItem shareButton;


	
	
	
	
	public LiveEventItemForm() {
		this(null);
	}

	
	public String getTitle() {

		return liveEvent.getTitle();
	}
	
	
	/**
	 * Creates a new LiveEventItemForm using the given Style.
	 * 
	 * @param style
	 *            The style
	 */
	public LiveEventItemForm(Style style) {
		super( style);

		LiveManager liveManager = LiveManager.getInstance();
		Object liveEventObject = liveManager.getLiveEventItem();
		LiveEventContentItem liveEventContentItem;
		
		// A LiveEvent selection passes type -1, which falls to the default branch and shows event
		// info; liveEventItem stays null in this case.
		if (liveEventObject instanceof LiveEvent) {
			
			liveEventContentItem = new LiveEventContentItem(-1, null);
			setContent(-1, null, liveEventContentItem.getContentList());
			
		}else if(liveEventObject instanceof LiveEventItem){

			liveEventItem = (LiveEventItem)liveEventObject;
			liveEventContentItem = new LiveEventContentItem(liveEventItem.getTypeId(), liveEventItem.getTitle());	
			setContent(liveEventItem.getTypeId(), liveEventItem, liveEventContentItem.getContentList());
		}else{
			
			// Any other object, including null, fails construction here, so no form is built
			// without valid content.
			throw new IllegalArgumentException("invalid live event item");
		}
		
		append(liveEventContentItem);
		
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	
	


	/**
	 * Maps the type id to a builder: 1 reference, 2 and 3 plain data text, 4, 5 and 9 link, 6
	 * poll, 7 question and answer, 8 prayer, 10 giving, 11 share, anything else event info. For
	 * example, type 9 casts to LiveEventItemLink and shows description plus link. A failed cast or
	 * other exception is only printed, so the container may be left partly filled.
	 */
	public void setContent(int typeId, LiveEventItem liveEventItem, Container contentList) {

		try {
			
			switch (typeId) {
				
				case 1: setReferenceContent((LiveEventItemReference)liveEventItem, contentList);break; // reference
				case 2: 
				case 3: setNotesContent(liveEventItem, contentList);break; // notes, materials
				case 4:
				case 5: 
				case 9: setLinkContent((LiveEventItemLink)liveEventItem, contentList);break; // links
				case 6:setPollContent((LiveEventItemPoll)liveEventItem, contentList);break; // poll
				case 7:setQuestionAnswerContent(liveEventItem, contentList);break; // question and answer
				case 8:setPrayerContent(liveEventItem, contentList);break; // prayer
				case 10:setGivingContent((LiveEventItemGiving)liveEventItem, contentList);break; // giving
				case 11:setShareContent((LiveEventItemShare)liveEventItem, contentList);break; // share
				
				// The default branch uses the liveEvent field, not the liveEventItem argument, so
				// it works even when that argument is null.
				default:setEventInfoContent(liveEvent, contentList);break;
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void setEventInfoContent(LiveEvent liveEvent, Container contentList){
		
		// Subtitle, group name and date range fill three placeholders of localized template 0.
		String[] args = new String[3];
		args[0] = liveEvent.getSubtitle();
		args[1] = liveEvent.getGroupName();
		args[2] = liveEvent.getLiveDatetimeRange();
		String text = Locale.get(0, args);
		StringItem si = new StringItem(null, text, StyleSheet.live_content_textStyle);
		contentList.add(si);
	}
	

	private void setReferenceContent(LiveEventItemReference liveEventItemReference, Container contentList){

		// The link item wraps the whole reference; commandAction opens a chapter from it when the
		// link has no URL.
		LiveEventLinkItem itemLink = new LiveEventLinkItem(liveEventItemReference);
		itemLink.setDefaultCommand(COMMANDS.CMD_SELECT);
		itemLink.setItemCommandListener(this);
		contentList.add(itemLink);
		
		VerseCollection verseCollection = liveEventItemReference.getVerses();
		StringItem si = getVersesText(verseCollection);
		contentList.add(si);
	}
	
	
	/**
	 * Verse texts are concatenated with no separator after cleaning, and only the joined result is
	 * trimmed; an empty collection gives an empty text item.
	 */
	private StringItem getVersesText(VerseCollection verseCollection){
		
		StringBuffer sbContent = new StringBuffer();
		for (int ii = 0; ii < verseCollection.size(); ii++) {
			Verse verse = verseCollection.elementAt(ii);

            String content = TextUtil.stripBadCharactersFromVerseText(verse.getContent());

			sbContent.append(content);
		}

		return new StringItem(null, sbContent.toString().trim(), StyleSheet.live_content_textStyle);
	}

	
	private void setLinkContent(LiveEventItemLink liveEventItemLink, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItemLink.getDescription(), StyleSheet.live_content_textStyle);
		contentList.add(si);
		
		LiveEventLinkItem itemLink = new LiveEventLinkItem(liveEventItemLink.getUrl());
		itemLink.setDefaultCommand(COMMANDS.CMD_SELECT);
		itemLink.setItemCommandListener(this);
		contentList.add(itemLink);
	}
	

	
	private void setNotesContent(LiveEventItem liveEventItem, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItem.getData(), StyleSheet.live_content_textStyle);
		contentList.add(si);
	}
	
	
	
	private void setQuestionAnswerContent(LiveEventItem liveEventItem, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItem.getData(), StyleSheet.live_content_textStyle);;
		contentList.add(si);
		
        // Free text of at most 512 characters.
        qaResponseField = new TextField(null, null, 512, TextField.ANY, StyleSheet.textfieldStyle);
        qaResponseField.setHelpText(Locale.get(36));
        contentList.add(qaResponseField);
		
        si = new StringItem(null, Locale.get(35), StyleSheet.live_content_noticeStyle);
        contentList.add(si);
        
		qaSubmitButton = new StringItem(null, Locale.get(37), StyleSheet.buttonStyle);
		qaSubmitButton.setDefaultCommand(COMMANDS.CMD_SELECT);
		qaSubmitButton.setItemCommandListener(this);
        contentList.add(qaSubmitButton);
	}
	
	
	
	
	/**
	 * Request, name and mail fields are all kept in fields because the submit handler reads each
	 * one, and all three must be non-blank.
	 */
	private void setPrayerContent(LiveEventItem liveEventItem, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItem.getData(), StyleSheet.live_content_textStyle);;
		contentList.add(si);
		
		prayerRequestField = new TextField(null, null, 512, TextField.ANY, StyleSheet.textfieldStyle);
		prayerRequestField.setHelpText(Locale.get(32));
		contentList.add(prayerRequestField);
		
        prayerNameField = new TextField(null, null, 512, TextField.ANY, StyleSheet.textfieldStyle);
        prayerNameField.setHelpText(Locale.get(30));
        contentList.add(prayerNameField);
        
        prayerMailField = new TextField(null, null, 512, TextField.ANY, StyleSheet.textfieldStyle);
        prayerMailField.setHelpText(Locale.get(29));
        contentList.add(prayerMailField);

        si = new StringItem(null, Locale.get(31), StyleSheet.live_content_noticeStyle);
        contentList.add(si);
        
        prayerSubmitButton = new StringItem(null, Locale.get(33), StyleSheet.buttonStyle);
        prayerSubmitButton.setDefaultCommand(COMMANDS.CMD_SELECT);
        prayerSubmitButton.setItemCommandListener(this);
        contentList.add(prayerSubmitButton);
	}

	
	
	private void setShareContent(LiveEventItemShare liveEventItemShare, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItemShare.getPrefilledMessage(), StyleSheet.live_content_textStyle);;
		contentList.add(si);
        
        shareButton = new StringItem(null, Locale.get(147), StyleSheet.buttonStyle);
		shareButton.setDefaultCommand(COMMANDS.CMD_SELECT);
		shareButton.setItemCommandListener(this);
        contentList.add(shareButton);
	}
	
	
	private void setGivingContent(LiveEventItemGiving liveEventItemGiving, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItemGiving.getDescription(), StyleSheet.live_content_textStyle);;
		contentList.add(si);
		
		LiveEventLinkItem itemLink = new LiveEventLinkItem(liveEventItemGiving.getGivingData());
		itemLink.setDefaultCommand(COMMANDS.CMD_SELECT);
		itemLink.setItemCommandListener(this);
		contentList.add(itemLink);
	}
	
	
	
	private void setPollContent(LiveEventItemPoll liveEventItemPoll, Container contentList){
		
		StringItem si = new StringItem(null, liveEventItemPoll .getQuestion(), StyleSheet.live_content_textStyle);
		contentList.add(si);
		
        Vector responseList = liveEventItemPoll.getResponses();
         
        for (int i = 0; i < responseList.size(); i++) {
            
            String text = (String)responseList.elementAt(i);            
            ChoiceItem response = new ChoiceItem(text, null, Item.BUTTON, StyleSheet.checkboxStyle);
            response.setDefaultCommand(COMMANDS.CMD_SELECT);
            response.setAttribute(KEY_RESPONSE_INDEX, new Integer(i));
            response.setItemCommandListener(this);
            contentList.add(response);
        }
	}
		
	/**
	 * Identity checks for the three buttons run first, then type checks for poll choices and link
	 * items; an item matching none of these is ignored.
	 */
	public void commandAction(Command c, Item item) {

		if (item == prayerSubmitButton) {
			// liveEventItem is set here because prayer controls exist only for an item of type 8.
			Integer passageId = new Integer(liveEventItem.getId());
			String requestText = prayerRequestField.getText();
			String name = prayerNameField.getText();
			String email = prayerMailField.getText();

			// All three inputs must contain something other than whitespace; otherwise a localized
			// alert is shown and nothing is sent.
			if (isInputValid(requestText) && isInputValid(name) && isInputValid(email)) {

				Object[] args = new Object[4];
				args[0] = passageId;
				args[1] = requestText;
				args[2] = name;
				args[3] = email;

				EVENT_SYSTEM.queueEvent(EVENTS.BE_SUBMIT_PRAYER_RESPONSE, args);
			} else {

				String text = Locale.get(28);
				showError(text);
			}

		} else if (item == qaSubmitButton) {

			// The username is read now, when the button is pressed, and travels inside the event's
			// argument array.
			Integer passageId = new Integer(liveEventItem.getId());
			User user = OPTIONS.getUser();
			// Signed out there is no user yet: the login prompt below comes first, and the
			// username is then read when the answer is sent.
			String uniqueId = user == null ? null : user.getUsername();
			String answer = qaResponseField.getText();

			if (isInputValid(answer)) {

				Object[] args = new Object[3];
				args[0] = passageId;
				args[1] = uniqueId;
				args[2] = answer;

				// The event is built first so that, when signed out, it can be handed to
				// handleLogin instead of being queued directly.
				Event event = new Event(EVENTS.BE_SUBMIT_QA_RESPONSE, args);
				
	            if (OPTIONS.isLoggedIn()){
	                EVENT_SYSTEM.queueEvent(event);
	            }else{
	                OPTIONS.handleLogin(event);
	            }			
			} else {

				String text = Locale.get(28);
				showError(text);
			}

		}else if (item == shareButton) {
			// The cast holds because shareButton is created only when the item went through
			// setShareContent.
			LiveEventItemShare liveEventItemShare = (LiveEventItemShare)liveEventItem;
            // Payload is the prefilled message plus the event's short URL, in that order.
            Event event = new Event(EVENTS.SHOW_SHARE_FORM, new String[]{liveEventItemShare.getPrefilledMessage(), liveEvent.getShortUrl()});
            if (OPTIONS.isLoggedIn()){
                EVENT_SYSTEM.queueEvent(event);
            }else{
                OPTIONS.handleLogin(event);
            }
			
		} else if (item instanceof ChoiceItem) {

			// ChoiceItems are created only by setPollContent, so the current item is a poll here.
			LiveEventItemPoll liveEventItemPoll = (LiveEventItemPoll)liveEventItem;
			Integer passageId = new Integer(liveEventItemPoll.getId());
			User user = OPTIONS.getUser();
			String uniqueId = user == null ? null : user.getUsername();
			
			// The stored position maps the choice back to its text: pressing the third choice
			// gives index 2, and responses.elementAt(2) is sent as the answer.
			Integer responseIndex = (Integer)item.getAttribute(KEY_RESPONSE_INDEX);
			String answer = (String)liveEventItemPoll.getResponses().elementAt(responseIndex.intValue());

			Object[] args = new Object[3];
			args[0] = passageId;
			args[1] = uniqueId;
			args[2] = answer;

			Event event = new Event(EVENTS.BE_SUBMIT_POLL_RESPONSE, args);
			
            if (OPTIONS.isLoggedIn()){
                EVENT_SYSTEM.queueEvent(event);
            }else{
                OPTIONS.handleLogin(event);
            }		
            
		} else if (item instanceof LiveEventLinkItem) {
			
			LiveEventLinkItem liveEventLinkItem = (LiveEventLinkItem)item;
			String url = liveEventLinkItem.getUrl();
			LiveEventItemReference itemReference = liveEventLinkItem.getReference();

			// A URL takes precedence; the reference is used only when the URL is null.
			if (url != null) {
				
				try {
					// The platform is asked to open the URL; if it can't, the exception is printed
					// and queued as an event.
					StyleSheet.midlet.platformRequest(url);
				} catch (ConnectionNotFoundException cnfe) {
					cnfe.printStackTrace();
					EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED, cnfe); // the error alert
				}
			} else if (itemReference != null) {
				
				VerseCollection verseCollection = itemReference.getVerses();
				// The chapter is opened at the first verse's reference, so the reference must hold
				// at least one verse.
				Reference reference = verseCollection.elementAt(0).getReference();
				
				Bookmark bookmark = new Bookmark(itemReference.getVersion(), reference);
				BookmarkChapterDescriptor bcd = new BookmarkChapterDescriptor(bookmark);
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM, EVENT_SYSTEM.ASYNC_EVENT, bcd);
			}
		}
	}
	
	
	/**
	 * null gives false, "  " gives false after trimming, " a " gives true.
	 */
	private static boolean isInputValid(String value){
		
		return (value != null)?!("".equals(value.trim())):false;
	}
	
	
	/**
	 * Queues an alert whose arguments are a localized title, the message and a null third value.
	 */
	private static void showError(String message){
		
		String title = Locale.get(138);
		Object[] args = new Object[3];
		args[0] = title;
		args[1] = message;
		args[2] = null;

		EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT, args);
	}


	
	/**
	 * Each time the form is hidden it queues a request to remove this instance from the navigation
	 * stack, after the base class has handled hiding.
	 */
	public void hideNotify() {


		super.hideNotify();
		// release the live event resources held for this form
		EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);

	}

}
