// Stand-in for the de.belrovo.polish UI library: the display. It is one MIDP Canvas that paints
// the current Screen and hands it the keys. The screen's commands and the focused item's commands
// are put on the canvas as MIDP commands (sub-commands as "parent: child"), so the emulator's soft
// keys and menu offer them. A TextField is edited in a MIDP TextBox that returns to the canvas.
// Written for this project.
//
// For a test harness: Display.getDisplay(midlet) is this canvas; getCurrent() is the app Screen;
// keyPressed/keyReleased take key codes (getKeyCode(Canvas.FIRE) etc.); getOfferedCommands() lists
// the Picks on offer and commandAction(pick, display) picks one; screen.handleCommand(command) runs
// a screen command directly. In the text editor, commandAction(EDIT_OK, textBox) takes its text.
package de.belrovo.polish.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class Display extends Canvas implements javax.microedition.lcdui.CommandListener, Runnable {

	public static final javax.microedition.lcdui.Command EDIT_OK = new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1);
	public static final javax.microedition.lcdui.Command EDIT_CANCEL = new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.BACK, 1);

	static Display instance;
	private static boolean dirty = true;
	private javax.microedition.lcdui.Display midpDisplay;
	private Screen current;
	private final Vector offered = new Vector();
	private boolean syncPending;
	private TextField editing;
	private int layoutWidth;
	private int layoutHeight;

	/** A MIDP command standing for an app command, of the screen (item null) or of the focused item. */
	public static class Pick extends javax.microedition.lcdui.Command {

		public final Command command;
		public final Item item;

		Pick(String label, Command command, Item item) {
			super(label, command.type, command.priority);
			this.command = command;
			this.item = item;
		}
	}

	public static Display getDisplay(MIDlet midlet) {
		if (instance == null) {
			instance = new Display();
			instance.midpDisplay = javax.microedition.lcdui.Display.getDisplay(midlet);
			instance.setCommandListener(instance);
			StyleSheet.midlet = midlet;
		}
		return instance;
	}

	public static int getScreenWidth() {
		return instance == null ? 0 : instance.getWidth();
	}

	public static int getScreenHeight() {
		return instance == null ? 0 : instance.getHeight();
	}

	/** Shows the screen; the screen it replaces gets hideNotify, the new one showNotify. */
	public void setCurrent(Screen screen) {
		Screen old = this.current;
		this.current = screen;
		if (old != screen) {
			if (old != null) {
				old.hideNotify();
			}
			screen.showNotify();
		}
		if (this.midpDisplay.getCurrent() != this) {
			this.midpDisplay.setCurrent(this);
		}
		changed();
	}

	public Screen getCurrent() {
		return this.current;
	}

	/** Something shown changed: lay out and paint again, and offer the commands again. */
	static void changed() {
		Display d = instance;
		if (d != null) {
			dirty = true;
			d.repaint();
			if (!d.syncPending) {
				d.syncPending = true;
				d.midpDisplay.callSerially(d);
			}
		}
	}

	/** Puts the current screen's commands on the canvas (run through callSerially after changes). */
	public void run() {
		Vector wanted = new Vector();
		synchronized (Screen.PAINT_LOCK) {
			this.syncPending = false;
			if (this.current != null) {
				this.current.collectCommands(wanted);
			}
		}
		synchronized (this.offered) {
			boolean same = wanted.size() == this.offered.size();
			for (int i = 0; same && i < wanted.size(); i++) {
				Pick a = (Pick) wanted.elementAt(i);
				Pick b = (Pick) this.offered.elementAt(i);
				same = a.command == b.command && a.item == b.item && a.getLabel().equals(b.getLabel());
			}
			if (!same) {
				for (int i = 0; i < this.offered.size(); i++) {
					removeCommand((Pick) this.offered.elementAt(i));
				}
				this.offered.removeAllElements();
				for (int i = 0; i < wanted.size(); i++) {
					addCommand((Pick) wanted.elementAt(i));
					this.offered.addElement(wanted.elementAt(i));
				}
			}
		}
	}

	/** The Picks now on the canvas (brought up to date first). */
	public Vector getOfferedCommands() {
		run();
		return this.offered;
	}

	public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
		if (d != this) {
			TextField field = this.editing;
			String old = field.getString();
			if (c == EDIT_OK) {
				field.setText(((TextBox) d).getString());
			}
			this.midpDisplay.setCurrent(this);
			if (!old.equals(field.getString())) {
				field.notifyStateChanged();
			}
			return;
		}
		Pick pick = (Pick) c;
		if (pick.item == null) {
			if (this.current != null) {
				this.current.handleCommand(pick.command);
			}
		} else if (pick.item.itemCommandListener != null) {
			pick.item.itemCommandListener.commandAction(pick.command, pick.item);
		}
	}

	void edit(TextField field) {
		this.editing = field;
		String text = field.getString();
		TextBox box = new TextBox(field.label, text, Math.max(field.maxSize, text.length()), field.constraints);
		box.addCommand(EDIT_OK);
		box.addCommand(EDIT_CANCEL);
		box.setCommandListener(this);
		this.midpDisplay.setCurrent(box);
	}

	private void layoutIfDirty() {
		if (dirty || this.layoutWidth != getWidth() || this.layoutHeight != getHeight()) {
			dirty = false;
			this.layoutWidth = getWidth();
			this.layoutHeight = getHeight();
			this.current.layout(this.layoutWidth, this.layoutHeight);
		}
	}

	protected void paint(Graphics g) {
		synchronized (Screen.PAINT_LOCK) {
			if (this.current == null) {
				return;
			}
			layoutIfDirty();
			this.current.paint(g, getWidth(), getHeight());
			if (ScreenInfo.visible && ScreenInfo.item != null) {
				ScreenInfo.item.paint(ScreenInfo.x, ScreenInfo.y, g);
			}
		}
	}

	public void keyPressed(int keyCode) {
		Screen s = this.current;
		if (s != null) {
			synchronized (Screen.PAINT_LOCK) {
				layoutIfDirty();
			}
			s.keyPressed(keyCode, getGameAction(keyCode));
		}
	}

	public void keyReleased(int keyCode) {
		Screen s = this.current;
		if (s != null) {
			s.handleKeyReleased(keyCode, getGameAction(keyCode));
		}
	}
}
