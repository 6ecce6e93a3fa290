// Stand-in for the de.belrovo.polish UI library: a single-colour background. Written for this project.
package de.belrovo.polish.ui.backgrounds;

import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.Color;

import javax.microedition.lcdui.Graphics;

public class SimpleBackground extends Background {

	private final int color;

	public SimpleBackground(Color color) {
		this.color = color.getColor();
	}

	public SimpleBackground(int rgb) {
		this.color = rgb;
	}

	public int getColor() {
		return this.color;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(this.color);
		g.fillRect(x, y, width, height);
	}
}
