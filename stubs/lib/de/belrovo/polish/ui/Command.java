// Stand-in for the de.belrovo.polish UI library: a command (MIDP type values). Sub-commands hang
// off their parent and show as "parent: child" entries. Written for this project.
package de.belrovo.polish.ui;

import java.util.Vector;

public class Command {

	public static final int SCREEN = 1;
	public static final int BACK = 2;
	public static final int OK = 4;
	public static final int EXIT = 7;
	public static final int ITEM = 8;

	String label;
	final int type;
	final int priority;
	private Object data;
	final Vector subCommands = new Vector();

	public Command(String label, int type, int priority) {
		this.label = label;
		this.type = type;
		this.priority = priority;
	}

	public void setLabel(String label) {
		this.label = label;
		Display.changed();
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return this.data;
	}

	public void removeSubCommands() {
		this.subCommands.removeAllElements();
		Display.changed();
	}
}
