// Stand-in for the de.belrovo.polish UI library: a gauge, drawn as a bar filled to value/max
// (a third filled when the maximum is INDEFINITE). Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Gauge extends Item {

	public static final int INDEFINITE = javax.microedition.lcdui.Gauge.INDEFINITE;
	public static final int CONTINUOUS_RUNNING = javax.microedition.lcdui.Gauge.CONTINUOUS_RUNNING;

	private static final int BAR = 8;
	private final String label;
	private final int max;
	private final int value;

	public Gauge(String label, boolean interactive, int max, int value, Style style) {
		super(style);
		this.label = label;
		this.max = max;
		this.value = value;
	}

	protected void initContent(int firstLineWidth, int availWidth, int availHeight) {
		this.contentWidth = availWidth;
		this.contentHeight = BAR + (this.label == null ? 0 : Font.getDefaultFont().getHeight());
	}

	protected void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (this.label != null) {
			g.drawString(this.label, x, y, Graphics.TOP | Graphics.LEFT);
			y += Font.getDefaultFont().getHeight();
		}
		int width = rightBorder - leftBorder;
		g.drawRect(x, y, width - 1, BAR - 1);
		int filled = this.max == INDEFINITE ? width / 3 : width * this.value / this.max;
		g.fillRect(x, y, filled, BAR);
	}
}
