// Stand-in for the de.belrovo.polish UI library: marker value of style key 39 (container view);
// the stand-in UI lays containers out itself. Written for this project.
package de.belrovo.polish.ui.containerviews;

public class TextContainerView {
}
