// Stand-in for the de.belrovo.polish UI library: a ticker, shown as a plain text line. Written for
// this project.
package de.belrovo.polish.ui;

public class Ticker extends StringItem {

	public Ticker(String text, Style style) {
		super(null, text, style);
	}
}
