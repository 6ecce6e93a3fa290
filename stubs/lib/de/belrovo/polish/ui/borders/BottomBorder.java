// Stand-in for the de.belrovo.polish UI library: a line along the bottom edge. Written for this project.
package de.belrovo.polish.ui.borders;

import de.belrovo.polish.ui.Border;

import javax.microedition.lcdui.Graphics;

public class BottomBorder extends Border {

	private final int color, width;

	public BottomBorder(int color, int width) {
		this.color = color;
		this.width = width;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		g.setColor(this.color);
		g.fillRect(x, y + h - this.width, w, this.width);
	}
}
