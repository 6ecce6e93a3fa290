// Stand-in for the de.belrovo.polish UI library: a group of ChoiceItems under an optional label.
// FIRE on one of its items toggles it and tells the listener about the group (see Screen).
// Written for this project.
package de.belrovo.polish.ui;

public class ChoiceGroup extends Container {

	public ChoiceGroup(String label, int type) {
		this(label, type, null);
	}

	public ChoiceGroup(String label, int type, Style style) {
		super(style);
		if (label != null) {
			add(new StringItem(null, label));
		}
	}
}
