// Stand-in for the de.belrovo.polish UI library: the base of everything a screen shows. An item is
// laid out at the full width it is given (content plus a small padding) and painted with its
// background, border and content; it is a focus stop unless its appearance mode is PLAIN.
// Written for this project.
package de.belrovo.polish.ui;

import de.belrovo.polish.util.ArrayList;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class Item {

	public static final int PLAIN = 0;
	public static final int HYPERLINK = 1;
	public static final int BUTTON = 2;
	public static final int INTERACTIVE = 3;
	public static final int LAYOUT_DEFAULT = 0;
	public static final int LAYOUT_CENTER = 3;

	static final int PAD = 2;

	protected int contentWidth;
	protected int contentHeight;
	public int itemHeight;
	int x, y, itemWidth;

	Style style;
	int appearanceMode = PLAIN;
	boolean visible = true;
	Background background;
	Command defaultCommand;
	ArrayList commands;
	ItemCommandListener itemCommandListener;
	ItemStateListener itemStateListener;
	private Hashtable attributes;
	/** The container holding this item; null for the roots of a screen. */
	Container parent;
	/** Set on the roots of a screen (its frames and its title). */
	Screen screen;

	public Item() {
		this(null);
	}

	public Item(Style style) {
		this.style = style;
	}

	/** Sets contentWidth and contentHeight; 0 height hides the item. */
	protected abstract void initContent(int firstLineWidth, int availWidth, int availHeight);

	protected abstract void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g);

	public void setStyle(Style style) {
		this.style = style;
		Display.changed();
	}

	public Style getStyle() {
		return this.style;
	}

	public void setBackground(Background background) {
		this.background = background;
		Display.changed();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		Display.changed();
	}

	public void setAppearanceMode(int mode) {
		this.appearanceMode = mode;
		Display.changed();
	}

	/** A command makes a PLAIN item interactive; a later setAppearanceMode(PLAIN) disables it again. */
	public void setDefaultCommand(Command command) {
		this.defaultCommand = command;
		if (command != null && this.appearanceMode == PLAIN) {
			this.appearanceMode = INTERACTIVE;
		}
		Display.changed();
	}

	public void addCommand(Command command) {
		if (this.commands == null) {
			this.commands = new ArrayList();
		}
		if (this.commands.indexOf(command) < 0) {
			this.commands.add(command);
		}
		if (this.appearanceMode == PLAIN) {
			this.appearanceMode = INTERACTIVE;
		}
		Display.changed();
	}

	public void removeCommand(Command command) {
		if (this.commands != null) {
			this.commands.remove(command);
		}
		Display.changed();
	}

	/** The live list of the commands added with addCommand, or null. */
	public ArrayList getItemCommands() {
		return this.commands;
	}

	public void setItemCommandListener(ItemCommandListener listener) {
		this.itemCommandListener = listener;
	}

	public void setItemStateListener(ItemStateListener listener) {
		this.itemStateListener = listener;
	}

	public void setAttribute(Object key, Object value) {
		if (this.attributes == null) {
			this.attributes = new Hashtable();
		}
		this.attributes.put(key, value);
	}

	public Object getAttribute(Object key) {
		return this.attributes == null ? null : this.attributes.get(key);
	}

	/** True when this item or one of its children has the focus of its screen. */
	public boolean isFocused() {
		Screen s = getScreen();
		for (Item i = s == null ? null : s.focused; i != null; i = i.parent) {
			if (i == this) {
				return true;
			}
		}
		return false;
	}

	/** Items can react to a key before the screen does; true consumes it. */
	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		return false;
	}

	boolean isStop() {
		return this.visible && this.appearanceMode != PLAIN;
	}

	Screen getScreen() {
		Item i = this;
		while (i.parent != null) {
			i = i.parent;
		}
		return i.screen;
	}

	/** Tells the item's listener, else its screen's, that the user changed this item. */
	void notifyStateChanged() {
		ItemStateListener l = this.itemStateListener;
		Screen s = getScreen();
		if (l == null && s != null) {
			l = s.itemStateListener;
		}
		if (l != null) {
			l.itemStateChanged(this);
		}
	}

	int getFontColor() {
		if (this.style != null) {
			return this.style.getFontColor();
		}
		return this.parent == null ? 0x000000 : this.parent.getFontColor();
	}

	/** Places the item at x/y (content coordinates) with the given width; returns its height. */
	int layout(int x, int y, int width) {
		this.x = x;
		this.y = y;
		this.itemWidth = width;
		this.contentWidth = 0;
		this.contentHeight = 0;
		if (this.visible) {
			initContent(width - 2 * PAD, width - 2 * PAD, Display.getScreenHeight());
		}
		this.itemHeight = this.contentHeight == 0 ? 0 : this.contentHeight + 2 * PAD;
		return this.itemHeight;
	}

	/** Paints the laid-out item with its top left corner at px/py on the canvas. */
	void paint(int px, int py, Graphics g) {
		if (this.itemHeight == 0 || py > g.getClipY() + g.getClipHeight() || py + this.itemHeight < g.getClipY()) {
			return;
		}
		Background bg = this.background;
		if (bg == null && this.style != null) {
			bg = this.style.background;
		}
		if (bg != null) {
			bg.paint(px, py, this.itemWidth, this.itemHeight, g);
		}
		if (this.style != null && this.style.border != null) {
			this.style.border.paint(px, py, this.itemWidth, this.itemHeight, g);
		}
		g.setColor(getFontColor());
		g.setFont(Font.getDefaultFont());
		paintContent(px + PAD, py + PAD, px + PAD, px + this.itemWidth - PAD, g);
	}
}
