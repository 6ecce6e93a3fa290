// Stand-in for the de.belrovo.polish UI library: an icon with a text. The icons named in the
// styles are not part of the project, so only the text is shown. Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Image;

public class IconItem extends StringItem {

	public IconItem(String text, Image image, Style style) {
		super(null, text, style);
	}
}
