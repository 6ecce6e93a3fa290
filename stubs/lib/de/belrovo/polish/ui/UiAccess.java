// Stand-in for the de.belrovo.polish UI library: access to layout and focus from outside. The
// canvas lays a screen out when it paints it, and a restyled item keeps its focus, so only the
// loose-item layout and the repaint have work to do. Written for this project.
package de.belrovo.polish.ui;

public class UiAccess {

	public static void init(Screen screen) {
	}

	/** Lays out an item that is on no screen, so its itemHeight is known. */
	public static void init(Item item, int firstLineWidth, int availWidth, int availHeight) {
		item.layout(0, 0, availWidth);
	}

	public static void defocus(Item item, Style style) {
	}

	public static void focus(Item item, int direction, Style style) {
	}

	public static void repaint(Item item) {
		Display.changed();
	}
}
