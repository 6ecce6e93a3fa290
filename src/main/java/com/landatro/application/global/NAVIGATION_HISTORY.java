package com.landatro.application.global;

import com.landatro.application.views.AlertForm;
import com.landatro.application.views.bookmarks.BookmarksForm;
import com.landatro.application.views.core.BaseReaderForm;
import com.landatro.application.views.core.StaticBaseForm;

import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Screen;
import de.belrovo.polish.ui.UiAccess;
import de.belrovo.polish.util.Debug;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

//	this class serves a global controller and model for the stack
//	of displayables as they are navigated through in the application lifecycle.
//		
//	this class is incredibly important to the use of the application.
//	utliize this class to push any sort of navigation to the next screen.
//	note that the screen displayables will only be initialized once and that this class 
//	will simply manage the push and pops for the display stack.
//
//	this class will handle commands and the screens they are applicable for 
//	rather than the screens handling their own commands specifically.
//
public class NAVIGATION_HISTORY {

	static MIDlet midlet;									//	reference to the MIDlet
	static Screen currentDisplayable;					//	current displayable on the stack
	/**
	 * Index 0 is the bottom of the stack and the last element is the top.
	 */
	public static Vector screens = new Vector();			//	stack of the displayables
	
	//	set the MIDlet for this display stack to work off of
	public static void setMIDlet(MIDlet mid) {
		midlet = mid;
	}
	
	//	get the MIDlet
	public static MIDlet getMIDlet() {
		return midlet;
	}
	

	//	get the stack size
	public static int getStackSize() {
		return screens.size();
	}
	
	//	push a new displayable onto the stack as well
	//	as setting the current display to the new displayable
	//	note that if the displayable to be pushed
	//	is already on the stack, it should be removed
	//	and then re-added on top
	public static void push(Screen disp) {
		// Keeps each screen on the stack at most once, so pushing a screen that is already present
		// moves it to the top.
		removeFromStack(disp);
		screens.addElement(disp);
		showDisplayable(disp);
	}
	
	//	remove the screen from the stack
	public static void removeFromStack(Screen disp) {
		if (screens.contains(disp)) {
			screens.removeElement(disp);
		}
	}
	
	//	get the top screen of the stack without removing it,
	//	or null if the stack is empty
	public static Screen peek() {
		if (screens.size() == 0) {
			return null;
		}
		
		return (Screen)screens.lastElement();
	}
	
	//	pop the topmost screen off the stack
	//	and then get/set the next displayable
	public static void pop() {
		// Callers must make sure the stack is not empty; a size of -1 is not accepted by Vector.
		screens.setSize(screens.size() - 1);
		Screen topScreen = peek();
		// If the stack is now empty, peek returns null and showDisplayable does nothing, so the
		// old screen stays visible.
		showDisplayable(topScreen);
	}
	
	//	a specific displayable to pop off to
	public static void popFrom(Screen screen) {
		int index = screens.indexOf(screen);
		if (index >= 0) {
			// Example: with four screens and the given screen at index 1, the size becomes 2, and
			// pop then leaves 1. The given screen is therefore removed too, and the screen below
			// it is shown.
			screens.setSize(index + 1);		//	remove all screens that are "above"
			pop();							//	calls showDisplayable()
		}
	}
	
	//	get applicable commands for the top screen
	public static Vector getApplicableCommandsForTopScreen() {
		return getApplicableCommands(peek());
	}
	
	//	get an enumeration in the stack of commands that are applicable 
	//	for the screen passed in
	public static Vector getApplicableCommands(Screen screen) {
		Vector commands = new Vector();
		
		int index = screens.indexOf(screen);
		// The bottom screen, or a screen not on the stack, gets no back command.
		if (index < 0 || index == 0) {
			return commands;
		}
		
		//	if the displayable exists on the stack,
		//	then the only command that can be applied to the 
		//	navigation stack so far is CMD_NAVIGATION_BACK
		commands.addElement(COMMANDS.CMD_NAVIGATION_BACK);
		
		return commands;
	}
	
	//	clear all static forms unless the current screen matches that passed in
	private static void clearStaticScreens(Screen currentScreen) {
		for (int index = 0; index < screens.size(); index++) {
			Screen screen = (Screen)screens.elementAt(index);
			
			if (screen instanceof StaticBaseForm) {
				// The screen being shown keeps its content.
				if (screen == currentScreen) {
					continue;
				} 
				
				StaticBaseForm staticBaseForm = (StaticBaseForm)screen;
				staticBaseForm.clear();
			}
		}		
	}
	

	//	show the displayable
	public static void showDisplayable(Screen displayable) {
		if (displayable == null) {
			return;
		}
		
		// With no current screen a fresh lock is used. Otherwise the switch holds the current
		// screen's paint lock, so that screen is not painted in the middle of the switch.
		Object paintlock = new Object();
		if (getCurrentDisplayable() != null) {
			paintlock = getCurrentDisplayable().getPaintLock();
		}
		synchronized (paintlock) {
			// Showing the screen that is already current does nothing, so its content is not
			// rebuilt.
			if (displayable != currentDisplayable) {
				if (displayable instanceof StaticBaseForm) {
					StaticBaseForm form = (StaticBaseForm)displayable;
					form.resetScreenCommands();
					form.addFormContent();
				}
				
				Displayable prevDisplayable = null;
				prevDisplayable = currentDisplayable;
				UiAccess.init(displayable);
				//	reset styles
				if (!(displayable instanceof BaseReaderForm) && !(displayable  instanceof BookmarksForm))
					displayable.resetStyle(true);
				//	show the screen
				Display.getDisplay(midlet).setCurrent(displayable);
				// Set before clearing, so the newly shown screen is the one skipped.
				currentDisplayable = displayable;
				
				
				//	clear the content of the static screens on the stack
				//	other than the one now shown
				if (!(displayable  instanceof AlertForm)) {
					// Showing an AlertForm leaves the content of the other static screens in
					// place.
					clearStaticScreens(currentDisplayable);
				}
			}
		}
	}
	
	//	get the current displayable
	public static Screen getCurrentDisplayable() {
		return currentDisplayable;
	}
	
	//	reset styles in all screens on the stack
	public static void resetStyle() {
		// The current screen is reset separately in case it is not on the stack; if it is on the
		// stack, it is reset twice.
		if (currentDisplayable != null) {
			currentDisplayable.resetStyle(true);
		}
		
		for (int i = 0; i < screens.size(); i++) {
			Screen screen = (Screen)screens.elementAt(i);
			screen.resetStyle(true);
		}
	}
	
	//	print the entire stack
	public static void printNavigationStack() {
		for (int i = 0; i < screens.size(); i++) {
			Debug.debug("debug", "com.landatro.application.global.NAVIGATION_HISTORY", 237, screens.elementAt(i).toString());
		}
	}
	
	
}
