// Stand-in for the de.belrovo.polish UI library: a label and a text, wrapped to the item's width
// and drawn in the style's font colour. Written for this project.
package de.belrovo.polish.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class StringItem extends Item {

	String label;
	String text;
	private final Vector lines = new Vector();

	public StringItem(String label, String text) {
		this(label, text, PLAIN, null);
	}

	public StringItem(String label, String text, int appearanceMode) {
		this(label, text, appearanceMode, null);
	}

	public StringItem(String label, String text, Style style) {
		this(label, text, PLAIN, style);
	}

	public StringItem(String label, String text, int appearanceMode, Style style) {
		super(style);
		this.label = label;
		this.text = text;
		this.appearanceMode = appearanceMode;
	}

	public void setText(String text) {
		this.text = text;
		Display.changed();
	}

	/** What the item shows: the label before the text. */
	String getDisplayText() {
		if (this.label == null) {
			return this.text;
		}
		return this.text == null ? this.label : this.label + " " + this.text;
	}

	protected void initContent(int firstLineWidth, int availWidth, int availHeight) {
		this.lines.removeAllElements();
		String s = getDisplayText();
		Font font = getFont();
		int start = 0;
		while (s != null && start < s.length()) {
			// take as many characters as fit, then go back to the last space in them
			int end = start;
			int width = 0;
			while (end < s.length() && s.charAt(end) != '\n' && width + font.charWidth(s.charAt(end)) <= availWidth) {
				width += font.charWidth(s.charAt(end));
				end++;
			}
			if (end < s.length() && s.charAt(end) != '\n' && s.lastIndexOf(' ', end) > start) {
				end = s.lastIndexOf(' ', end);
			} else if (end == start && s.charAt(end) != '\n') {
				end++;
			}
			this.lines.addElement(s.substring(start, end));
			start = end < s.length() && (s.charAt(end) == '\n' || s.charAt(end) == ' ') ? end + 1 : end;
		}
		this.contentWidth = availWidth;
		this.contentHeight = this.lines.size() * font.getHeight();
	}

	protected void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		g.setFont(getFont());
		int h = getFont().getHeight();
		for (int i = 0; i < this.lines.size(); i++) {
			g.drawString((String) this.lines.elementAt(i), x, y + i * h, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** The font of the style's font size (key -15), else the default font. */
	private Font getFont() {
		Object size = this.style == null ? null : this.style.getObjectProperty(-15);
		return size == null ? Font.getDefaultFont() : Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, ((Integer) size).intValue());
	}
}
