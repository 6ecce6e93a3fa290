package com.landatro.polish.extensions.item;

import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.Style;

import javax.microedition.lcdui.Graphics;

/**
 * Content-free item whose look comes from its style's background and padding, used for colored
 * bars.
 */
public class Spacer extends Item {

	/**
	 * Creates a new, empty Spacer object.
	 */
	public Spacer() {
		super();
	}

	/**
	 * Creates a new, empty Spacer object.
	 * 
	 * @param style
	 *            the style
	 */
	public Spacer(final Style style) {
		super(style);
	}

	protected void initContent(final int firstLineWidth, final int availWidth,
			int availHeight) {
		// A 1x1 content size keeps the item from collapsing to nothing, so padding and background
		// still show.
		this.contentWidth = 1;
		this.contentHeight = 1;
	}

	protected void paintContent(final int x, final int y,
			final int leftBorder, final int rightBorder, final Graphics g) {
		// void content
	}

	/**
	 * Retrieves the element's CSS selector.
	 * 
	 * @return the CSS selector for this item, "Spacer".
	 */
	protected String createCssSelector() {
		return "Spacer";
	}
}
