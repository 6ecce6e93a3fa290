// Stand-in for the de.belrovo.polish UI library: a colour value. Written for this project.
package de.belrovo.polish.ui;

public class Color {

	private final int argb;

	public Color(int argb, boolean dynamic) {
		this.argb = argb;
	}

	public Color(int argb) {
		this.argb = argb;
	}

	public int getColor() {
		return this.argb;
	}
}
