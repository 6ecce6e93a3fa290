/*
 * Shows the startup screen: a logo inside its own container pinned to the top frame, and below it
 * an indefinite, continuously running gauge. The screen has no title.
 */
package com.landatro.application.views;

import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.IconItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;

import javax.microedition.lcdui.Graphics;

public class SplashForm extends BaseForm {

	private Gauge gauge;

    /**
     * Constructor
     */
    public SplashForm() {
		this(null);
	}

    /**
     * Constructor
     * 
     * @param style
     */
    public SplashForm(Style style) {
		super(style);
		Container logoContainer = new Container(StyleSheet.logo_containerStyle);
		// The icon gets no text or image of its own, so its look comes entirely from the logo
		// style; PLAIN appearance keeps it from acting as an interactive item.
		IconItem logo = new IconItem(null, null, StyleSheet.logoStyle);
		logo.setAppearanceMode(Item.PLAIN);
		logoContainer.add(logo);
		// The logo container goes in the top frame, ahead of the gauge appended after it.
		append(Graphics.TOP, logoContainer);
		
		gauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);
		append(gauge);
	}

	public String getTitle() {
		// Returns null, so the splash screen shows no title text.
		return  null;
	}
}
