// Stand-in for the de.belrovo.polish UI library: marker value of style key 39 (gauge view);
// the stand-in UI paints gauges itself. Written for this project.
package de.belrovo.polish.ui.gaugeviews;

public class ImagesGaugeView {
}
