package com.landatro.application.views.core;

import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.MenuBar;
import de.belrovo.polish.ui.Screen;
import de.belrovo.polish.ui.ScreenInfo;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.UiAccess;

import java.util.Timer;
import java.util.TimerTask;

public class Notification {

	public static final long TIME_SHORT = 3000;
	public static final long TIME_LONG = 8000;

	/** The timer of the notification shown now; a later notification cancels it. */
	private static Timer timer;

	public static void show(String message, Screen screen) {
		show(message, screen, TIME_SHORT);
	}

	public static void show(String message, Screen screen, long time) {
		// The item is laid out ahead of time so its height is known for the position.
		StringItem notificationItem = new StringItem(null, message, StyleSheet.notificationStyle);
		UiAccess.init(notificationItem, Display.getScreenWidth(), Display.getScreenWidth(), Display.getScreenHeight());

		MenuBar menuBar = screen.getMenuBar();
		// The menu bar height is only valid after init, and it is needed to place the message just
		// above the bar.
		if(!menuBar.isInitialized()) {
			UiAccess.init(screen);
		}
		int positionX = 0;
		// The message sits at the left edge, directly above the menu bar.
		int positionY = Display.getScreenHeight() - menuBar.itemHeight - notificationItem.itemHeight;
		ScreenInfo.setItem(notificationItem);
		ScreenInfo.setPosition(positionX, positionY);
		ScreenInfo.setVisible(true);

		// hide the notification once the given time has passed
		TimerTask notificationTimerTask = new TimerTask() {
			public void run() {
				ScreenInfo.setVisible(false);
			}
		};
		// The earlier message's timer is cancelled, so it neither hides this message early nor
		// keeps its thread.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(notificationTimerTask, time);
	}
}
