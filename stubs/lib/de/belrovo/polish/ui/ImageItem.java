// Stand-in for the de.belrovo.polish UI library: an image (nothing when it is null). Written for
// this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem extends Item {

	private Image image;

	public ImageItem(String label, Image image, int layout, String altText, Style style) {
		super(style);
		this.image = image;
	}

	public void setImage(Image image) {
		this.image = image;
		Display.changed();
	}

	protected void initContent(int firstLineWidth, int availWidth, int availHeight) {
		this.contentHeight = this.image == null ? 0 : this.image.getHeight();
	}

	protected void paintContent(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		g.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
