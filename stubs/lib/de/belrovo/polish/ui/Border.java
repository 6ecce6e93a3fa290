// Stand-in for the de.belrovo.polish UI library: base of all borders. Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Graphics;

public abstract class Border {

	public abstract void paint(int x, int y, int width, int height, Graphics g);
}
