// Stand-in for the de.belrovo.polish UI library: an item holding items, stacked top to bottom (or
// in a grid of columns). Its children are focused one by one unless the container itself is
// interactive (a mode other than PLAIN, or commands), then it is one focus stop. Written for this
// project.
package de.belrovo.polish.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Item {

	public boolean allowCycling = true;

	final Vector items = new Vector();
	/** Cells per row; 1 stacks the children. */
	protected int columns = 1;
	/** The child to focus first when the screen picks a focus by itself. */
	protected Item focusHint;
	/** Scroll position of a screen's main container. */
	int scrollY;

	public Container(Style style) {
		this(false, style);
	}

	public Container(boolean focusFirst, Style style) {
		super(style);
	}

	public void add(Item item) {
		item.parent = this;
		this.items.addElement(item);
		Display.changed();
	}

	public void remove(Item item) {
		if (this.items.removeElement(item)) {
			item.parent = null;
		}
		Display.changed();
	}

	public void clear() {
		for (int i = 0; i < this.items.size(); i++) {
			((Item) this.items.elementAt(i)).parent = null;
		}
		this.items.removeAllElements();
		Display.changed();
	}

	public int size() {
		return this.items.size();
	}

	public Item get(int index) {
		return (Item) this.items.elementAt(index);
	}

	/** Index of the child that is or holds the focus, else -1. */
	public int getFocusedIndex() {
		for (int i = 0; i < this.items.size(); i++) {
			if (get(i).isFocused()) {
				return i;
			}
		}
		return -1;
	}

	public void focusChild(int index) {
		Screen s = getScreen();
		if (s != null && index >= 0 && index < this.items.size()) {
			s.focus(get(index));
		}
	}

	public int getScrollYOffset() {
		return this.scrollY;
	}

	public void setScrollYOffset(int offset) {
		this.scrollY = offset;
		Display.changed();
	}

	public int getNumberOfInteractiveItems() {
		Vector stops = new Vector();
		for (int i = 0; i < this.items.size(); i++) {
			Screen.collectStops(get(i), stops);
		}
		return stops.size();
	}

	protected void initContent(int firstLineWidth, int availWidth, int availHeight) {
		int cellWidth = availWidth / this.columns;
		int top = this.y + PAD;
		int rowHeight = 0;
		for (int i = 0; i < this.items.size(); i++) {
			int h = get(i).layout(this.x + PAD + (i % this.columns) * cellWidth, top, cellWidth);
			rowHeight = Math.max(rowHeight, h);
			if (i % this.columns == this.columns - 1 || i == this.items.size() - 1) {
				top += rowHeight;
				rowHeight = 0;
			}
		}
		this.contentWidth = availWidth;
		this.contentHeight = top - (this.y + PAD);
	}

	protected void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		int dx = x - (this.x + PAD);
		int dy = y - (this.y + PAD);
		for (int i = 0; i < this.items.size(); i++) {
			Item item = get(i);
			item.paint(item.x + dx, item.y + dy, g);
		}
	}
}
