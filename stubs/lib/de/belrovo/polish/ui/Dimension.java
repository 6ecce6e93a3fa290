// Stand-in for the de.belrovo.polish UI library: a size in pixels or percent. Written for this project.
package de.belrovo.polish.ui;

public class Dimension {

	private final int value;
	private final boolean percent;

	public Dimension(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}

	/** Pixels; a percent value is taken of the given range. */
	public int getValue(int range) {
		return this.percent ? this.value * range / 100 : this.value;
	}
}
