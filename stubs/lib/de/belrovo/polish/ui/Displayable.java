// Stand-in for the de.belrovo.polish UI library: the type a CommandListener is told about. Every
// Screen is one. Written for this project.
package de.belrovo.polish.ui;

public interface Displayable {
}
