/*
 * Builds one shared Command object for each user action as a static final constant, with a label
 * read from Locale by number and trimmed. applyLabels later rewrites those same labels in place
 * after a language switch. The constants are created during class initialization, so Locale must
 * already answer these lookups the first time any code touches this class. Because screens share
 * these instances, a setLabel call reaches every holder of the object, and a new command needs
 * both a field here and a matching line in applyLabels.
 */
package com.landatro.application.global;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.util.Locale;

//	a central repository for all commands used throughout the application.
//
//	this class should be utilized any time a new command is introduced into the application.
//	simply define a new command that set its static data there.
//	also note that the command is only initialized once in the application rather than 
//	being newly created every time it needs to be used.
//
public class COMMANDS {
	
	
	//***************************************************		GLOBAL COMMANDS
	public static final Command CMD_SELECT =							new Command(Locale.get(146).trim(), Command.ITEM, 0);
	/**
	 * Each constant takes a label, a command type and a priority number; two commands may use the
	 * same label key and still be separate objects.
	 */
	public static final Command CMD_UNSELECT =							new Command(Locale.get(151).trim(), Command.ITEM, 0);
	/**
	 * 99999 is the largest priority value used here; exit shares it with many navigation,
	 * dashboard and notes commands.
	 */
	public static final Command CMD_EXIT =								new Command(Locale.get(140).trim(), Command.EXIT, 99999);
	public static final Command CMD_NEXT_PAGE =							new Command(Locale.get(144).trim(), Command.SCREEN, 0);
	public static final Command CMD_PREVIOUS_PAGE =						new Command(Locale.get(145).trim(), Command.SCREEN, 1);
	public static final Command CMD_SHARE =								new Command(Locale.get(147).trim(), Command.ITEM, 4);
	/**
	 * Uses the same key 147 as CMD_SHARE but SCREEN type with priority 3 instead of ITEM with 4,
	 * so the two are distinct objects that only look alike by label.
	 */
	public static final Command CMD_SHARE_SCREEN =						new Command(Locale.get(147).trim(), Command.SCREEN, 3);
	/**
	 * YES is OK type and NO is BACK type, both at priority 3.
	 */
	public static final Command CMD_YES =								new Command(Locale.get(154).trim(), Command.OK, 3);
	public static final Command CMD_NO =								new Command(Locale.get(141).trim(), Command.BACK, 3);
	public static final Command CMD_DO_NOT_SHOW_THIS_AGAIN =			new Command(Locale.get(137).trim(), Command.SCREEN, 3);
	/**
	 * The skip on login uses BACK type, like CMD_NAVIGATION_BACK and CMD_NAVIGATION_DISMISS below,
	 * and the same priority 99999.
	 */
	public static final Command CMD_LOGIN_SKIP =						new Command(Locale.get(22).trim(), Command.BACK, 99999);
	/**
	 * NAVIGATION_HISTORY.getApplicableCommands hands out this exact object for any screen above
	 * the bottom of the stack, so it must stay a single shared instance.
	 */
	public static final Command CMD_NAVIGATION_BACK =					new Command(Locale.get(155).trim(), Command.BACK, 99999);
	public static final Command CMD_NAVIGATION_DISMISS =				new Command(Locale.get(136).trim(), Command.BACK, 99999);
	public static final Command CMD_NAVIGATION_ALERT_OK =				new Command(Locale.get(143).trim(), Command.OK, 99999);
	
	
	//***************************************************		DASHBOARD COMMANDS
	public static final Command CMD_DASHBOARD_OPEN =					CMD_SELECT;
	/**
	 * CMD_DASHBOARD_OPEN just above is not a new command but another name for CMD_SELECT, sharing
	 * its label; the dashboard menu commands from here on all use SCREEN type at priority 99999.
	 */
	public static final Command CMD_DASHBOARD_SETTINGS =				new Command(Locale.get(9).trim(), Command.SCREEN, 99999);
	public static final Command CMD_DASHBOARD_SHARE =					new Command(Locale.get(10).trim(), Command.SCREEN, 99999);
	public static final Command CMD_DASHBOARD_ABOUT =					new Command(Locale.get(0).trim(), Command.SCREEN, 99999);
	public static final Command CMD_DASHBOARD_HELP =					new Command(Locale.get(2).trim(), Command.SCREEN, 99999);
	public static final Command CMD_DASHBOARD_SEARCH =					new Command(Locale.get(8).trim(), Command.SCREEN, 99999);
	
	
	//***************************************************		BIBLE READER COMMANDS
	public static final Command CMD_READER_NEXT_CHAPTER =				new Command(Locale.get(207).trim(), Command.SCREEN, 0);
	/**
	 * Next uses 0 and previous uses 1, the same pairing as the page, day and reference commands.
	 */
	public static final Command CMD_READER_PREVIOUS_CHAPTER =			new Command(Locale.get(208).trim(), Command.SCREEN, 1);
	public static final Command CMD_READER_ADD_TO_BOOKMARKS =			new Command(Locale.get(201).trim(), Command.ITEM, 2);
	/**
	 * The change commands take priorities from 1000 upward, well apart from the low values used by
	 * the other reader commands.
	 */
	public static final Command CMD_READER_CHANGE =						new Command(Locale.get(202).trim(), Command.SCREEN, 1000);
	public static final Command CMD_READER_CHANGE_VERSION =				new Command(Locale.get(206).trim(), Command.SCREEN, 1001);
	public static final Command CMD_READER_CHANGE_BOOK =				new Command(Locale.get(203).trim(), Command.SCREEN, 1002);
	/**
	 * Repeats priority 1000 of CMD_READER_CHANGE rather than taking a number in the 1001 to 1003
	 * run.
	 */
	public static final Command CMD_READER_CHANGE_LANGUAGE =			new Command(Locale.get(205).trim(), Command.SCREEN, 1000);
	public static final Command CMD_READER_CHANGE_CHAPTER =				new Command(Locale.get(204).trim(), Command.SCREEN, 1003);
	
	
	//***************************************************		READING PLAN COMMANDS
	public static final Command CMD_NEXT_DAY =							new Command(Locale.get(91).trim(),  Command.SCREEN, 0);
	/**
	 * Pairs with CMD_NEXT_DAY as 1 against 0; the open, plans and all-plans commands below also
	 * use 1.
	 */
	public static final Command CMD_PREVIOUS_DAY =						new Command(Locale.get(92).trim(), Command.SCREEN, 1);
	public static final Command CMD_OPEN_IN_READER =					new Command(Locale.get(105).trim(), Command.SCREEN, 1);
	public static final Command CMD_NEXT_REFERENCE =					new Command(Locale.get(102).trim(), Command.SCREEN, 0);
	public static final Command CMD_PREVIOUS_REFERENCE =				new Command(Locale.get(106).trim(), Command.SCREEN, 1);
	public static final Command CMD_MY_PLANS =							new Command(Locale.get(94).trim(),  Command.SCREEN, 1);
	public static final Command CMD_ALL_PLANS =							new Command(Locale.get(86).trim(),  Command.SCREEN, 1);


	//***************************************************		BOOKMARKS COMMANDS
	public static final Command CMD_BOOKMARKS_DELETE =					new Command(Locale.get(16).trim(),  Command.ITEM, 0);
	/**
	 * Delete and edit are ITEM commands at priority 0, while the three view commands below use
	 * SCREEN type at priority 5.
	 */
	public static final Command CMD_BOOKMARKS_EDIT =					new Command(Locale.get(216).trim(),  Command.ITEM, 0);
	public static final Command CMD_BOOKMARKS_SHOW_LABELS =				new Command(Locale.get(219).trim(),  Command.SCREEN, 5);
	public static final Command CMD_BOOKMARKS_RETURN_TO_BOOKMARKS =		new Command(Locale.get(223).trim(),  Command.SCREEN, 5);
	public static final Command CMD_BOOKMARKS_REMOVE_FILTER =			new Command(Locale.get(224).trim(),  Command.SCREEN, 5);
	
	public static final Command CMD_SHOW_READER_OPTIONS =				new Command(Locale.get(81).trim(), Command.SCREEN, 99999);
	
	//***************************************************		NOTES COMMANDS
	public static final Command CMD_NOTES_MY_ALL =						new Command(Locale.get(66).trim(), Command.SCREEN, 99999);
	public static final Command CMD_NOTES_MY_PUBLIC =					new Command(Locale.get(70).trim(), Command.SCREEN, 99999);
	public static final Command CMD_NOTES_MY_PRIVATE =					new Command(Locale.get(69).trim(), Command.SCREEN, 99999);
	public static final Command CMD_NOTES_MY_DRAFT =					new Command(Locale.get(67).trim(), Command.SCREEN, 99999);
	/**
	 * The one ITEM command at priority 5 among the notes commands; the others use 99999, apart
	 * from CMD_ADD_NOTE at 3 and CMD_NOTES_VIEW_TYPE at 1000.
	 */
	public static final Command CMD_VIEW_ITEM_NOTES =					new Command(Locale.get(118).trim(), Command.ITEM, 5);
	public static final Command CMD_ITEM_COMMUNITY_NOTES =				new Command(Locale.get(76).trim(), Command.SCREEN, 99999);
	public static final Command CMD_ITEM_MY_NOTES =						new Command(Locale.get(75).trim(), Command.SCREEN, 99999);
	public static final Command CMD_EDIT_NOTE =							new Command(Locale.get(48).trim(), Command.ITEM, 99999);
	/**
	 * Same key 48 as CMD_EDIT_NOTE; the ITEM and SCREEN versions are separate objects and
	 * applyLabels relabels both.
	 */
	public static final Command CMD_EDIT_NOTE_SCREEN =					new Command(Locale.get(48).trim(), Command.SCREEN, 99999);
	public static final Command CMD_ADD_NOTE =							new Command(Locale.get(47).trim(), Command.ITEM, 3);
	/**
	 * Same key 47 as CMD_ADD_NOTE, but SCREEN type at 99999 against ITEM type at 3.
	 */
	public static final Command CMD_ADD_NOTE_SCREEN =					new Command(Locale.get(47).trim(), Command.SCREEN, 99999);
	public static final Command CMD_REMOVE_REFERENCE =					new Command(Locale.get(57).trim(), Command.ITEM, 99999);
	public static final Command CMD_SAVE_REFERENCES =					new Command(Locale.get(58).trim(), Command.SCREEN, 99999);
	public static final Command CMD_SAVE_NOTE = 						new Command(Locale.get(53).trim(), Command.SCREEN, 99999);
	public static final Command CMD_DELETE_NOTE =						new Command(Locale.get(52).trim(), Command.ITEM, 99999);
	public static final Command CMD_NOTES_VIEW_TYPE =					new Command(Locale.get(65).trim(), Command.SCREEN, 1000);
	
	/**
	 * applies the labels of the current locale to the commands.
	 * call this when the language changes
	 */
	public static void applyLabels(){
		// Each line repeats the key of the matching field initializer; a different key here would
		// make that label switch to another text after the first language change.
		// CMD_DASHBOARD_OPEN has no line of its own because relabeling CMD_SELECT already relabels
		// the same object.
		CMD_SELECT.setLabel(Locale.get(146).trim());		
		CMD_UNSELECT.setLabel(Locale.get(151).trim());		
		CMD_EXIT.setLabel(Locale.get(140).trim());			
		CMD_NEXT_PAGE.setLabel(Locale.get(144).trim());		
		CMD_PREVIOUS_PAGE.setLabel(Locale.get(145).trim());		
		CMD_SHARE.setLabel(Locale.get(147).trim());			
		CMD_SHARE_SCREEN.setLabel(Locale.get(147).trim());		
		CMD_YES.setLabel(Locale.get(154).trim());			
		CMD_NO.setLabel(Locale.get(141).trim());				
		CMD_DO_NOT_SHOW_THIS_AGAIN.setLabel(Locale.get(137).trim());	
		CMD_LOGIN_SKIP.setLabel(Locale.get(22).trim());				
		CMD_NAVIGATION_BACK.setLabel(Locale.get(155).trim());			
		CMD_NAVIGATION_DISMISS.setLabel(Locale.get(136).trim());			
		CMD_NAVIGATION_ALERT_OK.setLabel(Locale.get(143).trim());			
		CMD_DASHBOARD_SETTINGS.setLabel(Locale.get(9).trim());				
		CMD_DASHBOARD_SHARE.setLabel(Locale.get(10).trim());				
		CMD_DASHBOARD_ABOUT.setLabel(Locale.get(0).trim());				
		CMD_DASHBOARD_HELP.setLabel(Locale.get(2).trim());					
		CMD_DASHBOARD_SEARCH.setLabel(Locale.get(8).trim());				
		CMD_READER_NEXT_CHAPTER.setLabel(Locale.get(207).trim());			
		CMD_READER_PREVIOUS_CHAPTER.setLabel(Locale.get(208).trim());			
		CMD_READER_ADD_TO_BOOKMARKS.setLabel(Locale.get(201).trim());			
		CMD_READER_CHANGE.setLabel(Locale.get(202).trim());		
		CMD_READER_CHANGE_VERSION.setLabel(Locale.get(206).trim());			
		CMD_READER_CHANGE_BOOK.setLabel(Locale.get(203).trim());			
		CMD_READER_CHANGE_LANGUAGE.setLabel(Locale.get(205).trim());			
		CMD_READER_CHANGE_CHAPTER.setLabel(Locale.get(204).trim());			
		CMD_NEXT_DAY.setLabel(Locale.get(91).trim());				
		CMD_PREVIOUS_DAY.setLabel(Locale.get(92).trim());				
		CMD_OPEN_IN_READER.setLabel(Locale.get(105).trim());				
		CMD_NEXT_REFERENCE.setLabel(Locale.get(102).trim());				
		CMD_PREVIOUS_REFERENCE.setLabel(Locale.get(106).trim());				
		CMD_MY_PLANS.setLabel(Locale.get(94).trim());					
		CMD_ALL_PLANS.setLabel(Locale.get(86).trim());					
		CMD_BOOKMARKS_DELETE.setLabel(Locale.get(16).trim());				
		CMD_BOOKMARKS_EDIT.setLabel(Locale.get(216).trim());
		CMD_BOOKMARKS_SHOW_LABELS.setLabel(Locale.get(219).trim());
		CMD_BOOKMARKS_RETURN_TO_BOOKMARKS.setLabel(Locale.get(223).trim());
		CMD_BOOKMARKS_REMOVE_FILTER.setLabel(Locale.get(224).trim());
		CMD_SHOW_READER_OPTIONS.setLabel(Locale.get(81).trim());			
		CMD_NOTES_MY_ALL.setLabel(Locale.get(66).trim());					
		CMD_NOTES_MY_PUBLIC.setLabel(Locale.get(70).trim());				
		CMD_NOTES_MY_PRIVATE.setLabel(Locale.get(69).trim());				
		CMD_NOTES_MY_DRAFT.setLabel(Locale.get(67).trim());				
		CMD_VIEW_ITEM_NOTES.setLabel(Locale.get(118).trim());				
		CMD_ITEM_COMMUNITY_NOTES.setLabel(Locale.get(76).trim());			
		CMD_ITEM_MY_NOTES.setLabel(Locale.get(75).trim());					
		CMD_EDIT_NOTE.setLabel(Locale.get(48).trim());						
		CMD_EDIT_NOTE_SCREEN.setLabel(Locale.get(48).trim());				
		CMD_ADD_NOTE.setLabel(Locale.get(47).trim());						
		CMD_ADD_NOTE_SCREEN.setLabel(Locale.get(47).trim());				
		CMD_REMOVE_REFERENCE.setLabel(Locale.get(57).trim());				
		CMD_SAVE_REFERENCES.setLabel(Locale.get(58).trim());				
		CMD_SAVE_NOTE.setLabel(Locale.get(53).trim());						
		CMD_DELETE_NOTE.setLabel(Locale.get(52).trim());					
		// Every constant declared above has one line in this method, apart from the alias, so a
		// command left out here would keep the old language's label.
		CMD_NOTES_VIEW_TYPE.setLabel(Locale.get(65).trim());				
	}
	
	
}
