// Stand-in for the de.belrovo.polish UI library: receives the picks of an item's commands.
// Written for this project.
package de.belrovo.polish.ui;

public interface ItemCommandListener {

	void commandAction(Command c, Item item);
}
