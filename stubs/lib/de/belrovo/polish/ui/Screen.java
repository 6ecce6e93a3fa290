// Stand-in for the de.belrovo.polish UI library: a screen. It is not a MIDP Canvas itself: the one
// canvas (Display) paints the current screen (title on top, then the top frame and the main
// container, scrolled) and hands it the keys. showNotify/hideNotify run only when Display.setCurrent
// really replaces a screen, never for the text editor or the emulator's menu. Focus is one item
// (a "stop"): UP/DOWN move it, FIRE runs its default command. Written for this project.
package de.belrovo.polish.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class Screen implements Displayable {

	public static final int LEFT = Canvas.LEFT;
	public static final int RIGHT = Canvas.RIGHT;

	/** One lock for all screens; the app holds it while it rebuilds, the canvas while it paints. */
	static final Object PAINT_LOCK = new Object();

	protected Container container;
	protected Container topFrame;
	protected Container bottomFrame;

	private final Style style;
	private Item titleItem;
	private final Vector commands = new Vector();
	private CommandListener commandListener;
	ItemStateListener itemStateListener;
	private final MenuBar menuBar = new MenuBar();
	Item focused;
	private boolean scrollToFocus;
	private int viewHeight;
	private int contentHeight;

	protected Screen(String title, Style style) {
		this.style = style;
		this.container = (Container) root(new Container(null));
	}

	Item root(Item item) {
		if (item != null) {
			item.parent = null;
			item.screen = this;
		}
		return item;
	}

	public Object getPaintLock() {
		return PAINT_LOCK;
	}

	/** Styles are read again on every paint, so a repaint is enough. */
	public void resetStyle(boolean recursive) {
		Display.changed();
	}

	public void requestInit() {
		Display.changed();
	}

	public void requestRepaint() {
		Display.changed();
	}

	public MenuBar getMenuBar() {
		return this.menuBar;
	}

	public int getWidth() {
		return Display.getScreenWidth();
	}

	public void setTitle(String title) {
		setTitle(title == null ? null : new StringItem(null, title));
	}

	public void setTitle(Item title) {
		this.titleItem = root(title);
		Display.changed();
	}

	public void addCommand(Command command) {
		if (!this.commands.contains(command)) {
			this.commands.addElement(command);
		}
		Display.changed();
	}

	public void addCommand(Command command, Style style) {
		addCommand(command);
	}

	public void removeCommand(Command command) {
		this.commands.removeElement(command);
		Display.changed();
	}

	public void removeAllCommands() {
		this.commands.removeAllElements();
		Display.changed();
	}

	public void addSubCommand(Command child, Command parent) {
		if (!parent.subCommands.contains(child)) {
			parent.subCommands.addElement(child);
		}
		Display.changed();
	}

	public void setCommandListener(CommandListener listener) {
		this.commandListener = listener;
	}

	/** Runs a command as if it was picked from the menu. */
	public void handleCommand(Command command) {
		if (this.commandListener != null) {
			this.commandListener.commandAction(command, this);
		}
	}

	public void setItemStateListener(ItemStateListener listener) {
		this.itemStateListener = listener;
	}

	/** Focuses the item, its first focus stop, or the stop that holds it. */
	public void focus(Item item) {
		Vector stops = new Vector();
		collectStops(item, stops);
		if (stops.size() > 0) {
			this.focused = (Item) stops.elementAt(0);
		}
		for (Item i = item.parent; stops.size() == 0 && i != null; i = i.parent) {
			if (i.isStop()) {
				this.focused = i;
				break;
			}
		}
		this.scrollToFocus = true;
		Display.changed();
	}

	/** -1 clears the focus, else focuses the main container's item at that index. */
	public void focus(int index) {
		if (index < 0) {
			this.focused = null;
			Display.changed();
		} else {
			focus(this.container.get(index));
		}
	}

	public boolean handleKeyReleased(int keyCode, int gameAction) {
		return false;
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	static void collectStops(Item item, Vector stops) {
		if (item.isStop()) {
			stops.addElement(item);
		} else if (item.visible && item instanceof Container) {
			Container c = (Container) item;
			for (int i = 0; i < c.size(); i++) {
				collectStops(c.get(i), stops);
			}
		}
	}

	private Vector stops() {
		Vector stops = new Vector();
		if (this.topFrame != null) {
			collectStops(this.topFrame, stops);
		}
		collectStops(this.container, stops);
		return stops;
	}

	/** Keeps the focus if it is still a visible stop on this screen, else takes the first stop. */
	void validateFocus() {
		Item i = this.focused;
		if (i != null && i.isStop()) {
			while (i.parent != null && i.parent.visible) {
				i = i.parent;
			}
			if (i == this.container || i == this.topFrame) {
				return;
			}
		}
		Vector stops = stops();
		this.focused = stops.size() == 0 ? null : (Item) stops.elementAt(0);
		for (int s = 0; s < stops.size(); s++) {
			for (Container p = ((Item) stops.elementAt(s)).parent; p != null; p = p.parent) {
				if (p.focusHint == stops.elementAt(s)) {
					this.focused = p.focusHint;
				}
			}
		}
		this.scrollToFocus = true;
	}

	/** The screen's commands (a parent's sub-commands instead of the parent), then the focused item's. */
	void collectCommands(Vector picks) {
		validateFocus();
		for (int i = 0; i < this.commands.size(); i++) {
			Command c = (Command) this.commands.elementAt(i);
			if (c.subCommands.size() == 0) {
				picks.addElement(new Display.Pick(c.label, c, null));
			}
			for (int j = 0; j < c.subCommands.size(); j++) {
				Command sub = (Command) c.subCommands.elementAt(j);
				picks.addElement(new Display.Pick(c.label + ": " + sub.label, sub, null));
			}
		}
		Item f = this.focused;
		if (f != null && f.defaultCommand != null) {
			picks.addElement(new Display.Pick(f.defaultCommand.label, f.defaultCommand, f));
		}
		for (int i = 0; f != null && f.commands != null && i < f.commands.size(); i++) {
			Command c = (Command) f.commands.get(i);
			if (c != f.defaultCommand) {
				picks.addElement(new Display.Pick(c.label, c, f));
			}
		}
	}

	/** UP/DOWN move the focus (or scroll towards a far stop), FIRE runs the focused item. */
	void keyPressed(int keyCode, int gameAction) {
		Item fire = null;
		Item toggled = null;
		synchronized (PAINT_LOCK) {
			validateFocus();
			for (Item i = this.focused; i != null; i = i.parent) {
				if (i.handleKeyPressed(keyCode, gameAction)) {
					return;
				}
			}
			if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {
				move(gameAction == Canvas.DOWN ? 1 : -1);
			} else if (gameAction == Canvas.FIRE && this.focused != null) {
				fire = this.focused;
				if (fire.defaultCommand == null && fire instanceof ChoiceItem && fire.parent instanceof ChoiceGroup) {
					((ChoiceItem) fire).select(!((ChoiceItem) fire).isSelected());
					toggled = fire.parent;
				}
			}
		}
		if (toggled != null) {
			toggled.notifyStateChanged();
		} else if (fire != null && fire.defaultCommand != null) {
			if (fire.itemCommandListener != null) {
				fire.itemCommandListener.commandAction(fire.defaultCommand, fire);
			}
		} else if (fire instanceof TextField) {
			Display.instance.edit((TextField) fire);
		}
	}

	private void move(int direction) {
		Vector stops = stops();
		int next = stops.indexOf(this.focused) + direction;
		int half = this.viewHeight / 2;
		int top = this.container.scrollY;
		if (next >= 0 && next < stops.size()) {
			Item n = (Item) stops.elementAt(next);
			if (direction > 0 ? n.y < top + this.viewHeight + half : n.y + n.itemHeight > top - half) {
				this.focused = n;
				this.scrollToFocus = true;
				Display.changed();
				return;
			}
		}
		this.container.scrollY = Math.max(0, Math.min(top + direction * half, this.contentHeight - this.viewHeight));
		Display.changed();
	}

	void layout(int width, int height) {
		int titleHeight = this.titleItem == null ? 0 : this.titleItem.layout(0, 0, width);
		this.viewHeight = height - titleHeight;
		int y = this.topFrame == null ? 0 : this.topFrame.layout(0, 0, width);
		this.contentHeight = y + this.container.layout(0, y, width);
	}

	void paint(Graphics g, int width, int height) {
		Style s = this.style != null ? this.style : StyleSheet.base_screenStyle;
		if (s != null && s.background != null) {
			s.background.paint(0, 0, width, height, g);
		} else {
			g.setColor(0xffffff);
			g.fillRect(0, 0, width, height);
		}
		if (this.titleItem != null) {
			this.titleItem.paint(0, 0, g);
		}
		validateFocus();
		Item f = this.focused;
		if (this.scrollToFocus && f != null) {
			if (f.y < this.container.scrollY || f.itemHeight > this.viewHeight) {
				this.container.scrollY = f.y;
			} else if (f.y + f.itemHeight > this.container.scrollY + this.viewHeight) {
				this.container.scrollY = f.y + f.itemHeight - this.viewHeight;
			}
		}
		this.scrollToFocus = false;
		this.container.scrollY = Math.max(0, Math.min(this.container.scrollY, this.contentHeight - this.viewHeight));
		int top = height - this.viewHeight;
		int dy = top - this.container.scrollY;
		g.clipRect(0, top, width, this.viewHeight);
		if (this.topFrame != null) {
			this.topFrame.paint(0, this.topFrame.y + dy, g);
		}
		this.container.paint(0, this.container.y + dy, g);
		if (f != null) {
			g.setColor(f.getFontColor());
			g.drawRect(f.x, f.y + dy, f.itemWidth - 1, f.itemHeight - 1);
			g.drawRect(f.x + 1, f.y + dy + 1, f.itemWidth - 3, f.itemHeight - 3);
		}
		g.setClip(0, 0, width, height);
	}
}
