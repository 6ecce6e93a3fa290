// Stand-in for the de.belrovo.polish UI library: a text field, drawn as a box under its label.
// FIRE edits it in a MIDP TextBox (see Display). Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Graphics;

public class TextField extends StringItem {

	public static final int ANY = javax.microedition.lcdui.TextField.ANY;
	public static final int PASSWORD = javax.microedition.lcdui.TextField.PASSWORD;

	final int maxSize;
	final int constraints;
	private String helpText;

	public TextField(String label, String text, int maxSize, int constraints) {
		this(label, text, maxSize, constraints, null);
	}

	public TextField(String label, String text, int maxSize, int constraints, Style style) {
		super(label, text, INTERACTIVE, style);
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	public String getString() {
		return this.text == null ? "" : this.text;
	}

	public String getText() {
		return getString();
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
		Display.changed();
	}

	/** The label on its own line, then the text (masked for passwords) or the help text. */
	String getDisplayText() {
		String value = getString();
		if (value.length() == 0 && this.helpText != null) {
			value = this.helpText;
		} else if ((this.constraints & PASSWORD) != 0) {
			value = "****************".substring(0, Math.min(16, value.length()));
		}
		return this.label == null ? value + " " : this.label + "\n" + value + " ";
	}

	protected void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		super.paintContent(x, y, leftBorder, rightBorder, g);
		g.drawRect(x - 1, y - 1, rightBorder - leftBorder + 1, this.contentHeight + 1);
	}
}
