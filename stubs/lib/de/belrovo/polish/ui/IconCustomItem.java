// Stand-in for the de.belrovo.polish UI library: a dashboard tile, shown as its text. Written for
// this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Image;

public class IconCustomItem extends IconItem {

	public IconCustomItem(String text, Image image, Style style) {
		super(text, image, style);
	}
}
