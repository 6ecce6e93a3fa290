// Stand-in for the de.belrovo.polish UI library: an item painted over the current screen at a
// given position while visible (the app's toasts). Written for this project.
package de.belrovo.polish.ui;

public class ScreenInfo {

	static Item item;
	static int x;
	static int y;
	static boolean visible;

	public static void setItem(Item item) {
		ScreenInfo.item = item;
		Display.changed();
	}

	public static void setPosition(int x, int y) {
		ScreenInfo.x = x;
		ScreenInfo.y = y;
		Display.changed();
	}

	public static void setVisible(boolean visible) {
		ScreenInfo.visible = visible;
		Display.changed();
	}
}
