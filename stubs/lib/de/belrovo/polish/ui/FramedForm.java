// Stand-in for the de.belrovo.polish UI library: a form with the scrolling main container and a
// top frame (Graphics.TOP) above it, made when first used. Written for this project.
package de.belrovo.polish.ui;

import javax.microedition.lcdui.Graphics;

public class FramedForm extends Screen {

	public FramedForm(String title, Style style) {
		super(title, style);
	}

	public void append(Item item) {
		this.container.add(item);
	}

	/** Graphics.TOP adds to the top frame, anything else to the main container. */
	public void append(int frame, Item item) {
		if (frame == Graphics.TOP) {
			if (this.topFrame == null) {
				this.topFrame = (Container) root(new Container(null));
			}
			this.topFrame.add(item);
		} else {
			this.container.add(item);
		}
	}

	public void deleteAll() {
		this.container.clear();
		if (this.topFrame != null) {
			this.topFrame.clear();
		}
	}

	/** Graphics.TOP moves the focus into the top frame, anything else into the main container. */
	public void setActiveFrame(int frame) {
		focus(frame == Graphics.TOP ? this.topFrame : this.container);
	}
}
