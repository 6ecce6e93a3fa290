// Stand-in for the de.belrovo.polish UI library: the command bar. The MIDP soft keys show the
// commands outside the canvas, so the bar takes no room on it. Written for this project.
package de.belrovo.polish.ui;

public class MenuBar {

	public int itemHeight;

	public boolean isInitialized() {
		return true;
	}
}
