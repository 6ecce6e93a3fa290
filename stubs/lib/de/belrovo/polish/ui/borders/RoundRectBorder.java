// Stand-in for the de.belrovo.polish UI library: a rounded rectangle border. Written for this project.
package de.belrovo.polish.ui.borders;

import de.belrovo.polish.ui.Border;

import javax.microedition.lcdui.Graphics;

public class RoundRectBorder extends Border {

	private final int color, width, arcWidth, arcHeight;

	public RoundRectBorder(int color, int width, int arcWidth, int arcHeight) {
		this.color = color;
		this.width = width;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		g.setColor(this.color);
		for (int i = 0; i < this.width; i++) {
			g.drawRoundRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, this.arcWidth, this.arcHeight);
		}
	}
}
