// Stand-in for the de.belrovo.polish UI library: one choice, shown with a [x] / [ ] mark. Inside a
// ChoiceGroup FIRE toggles it; a standalone one with a default command is left to the app.
// Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Image;

public class ChoiceItem extends StringItem {

	private boolean selected;

	public ChoiceItem(String text, Image image, int choiceType) {
		this(text, image, choiceType, null);
	}

	public ChoiceItem(String text, Image image, int choiceType, Style style) {
		super(null, text, INTERACTIVE, style);
	}

	public void select(boolean selected) {
		this.selected = selected;
		Display.changed();
	}

	public boolean isSelected() {
		return this.selected;
	}

	String getDisplayText() {
		return (this.selected ? "[x] " : "[ ] ") + (this.text == null ? "" : this.text);
	}
}
