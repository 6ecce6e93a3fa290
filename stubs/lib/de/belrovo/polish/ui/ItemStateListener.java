// Stand-in for the de.belrovo.polish UI library: told when the user changes a text field or a
// choice group. Written for this project.
package de.belrovo.polish.ui;

public interface ItemStateListener {

	void itemStateChanged(Item item);
}
