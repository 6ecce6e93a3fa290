// Stand-in for the de.belrovo.polish library: a list for CLDC, which has no java.util.ArrayList, written for this project.
package de.belrovo.polish.util;

import java.util.Vector;

public class ArrayList {

	private final Vector elements = new Vector();

	public int size() {
		return this.elements.size();
	}

	public Object get(int index) {
		return this.elements.elementAt(index);
	}

	public void add(Object element) {
		this.elements.addElement(element);
	}

	public boolean remove(Object element) {
		return this.elements.removeElement(element);
	}

	public int indexOf(Object element) {
		return this.elements.indexOf(element);
	}
}
