// Stand-in for the de.belrovo.polish UI library: backgrounds stacked with insets; the last layer is
// painted first (outermost), null layers are skipped. Written for this project.
package de.belrovo.polish.ui.backgrounds;

import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.Dimension;

import javax.microedition.lcdui.Graphics;

public class LayerBackground extends Background {

	private final Background[] layers;
	private final Dimension[] insets;

	public LayerBackground(Background[] layers, Dimension[] insets) {
		this.layers = layers;
		this.insets = insets;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		for (int i = this.layers.length - 1; i >= 0; i--) {
			if (this.layers[i] != null) {
				int inset = this.insets[i].getValue(width);
				this.layers[i].paint(x + inset, y + inset, width - 2 * inset, height - 2 * inset, g);
			}
		}
	}
}
