// Stand-in for the de.belrovo.polish UI library: base of all backgrounds. Written for this project.
package de.belrovo.polish.ui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Background {

	public abstract void paint(int x, int y, int width, int height, Graphics g);

	/** A background keeps no state of its own to store (subclasses call these through super). */
	public void read(DataInputStream in) throws IOException {
	}

	public void write(DataOutputStream out) throws IOException {
	}
}
