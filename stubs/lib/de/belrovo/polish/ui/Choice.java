// Stand-in for the de.belrovo.polish UI library: choice types (MIDP values). Written for this project.
package de.belrovo.polish.ui;

public interface Choice {

	int MULTIPLE = 2;
}
