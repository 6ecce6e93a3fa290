// Stand-in for the de.belrovo.polish UI library: receives the picks of a screen's commands.
// Written for this project.
package de.belrovo.polish.ui;

public interface CommandListener {

	void commandAction(Command c, Displayable d);
}
