/*
 * Provides one shared loading screen holding an indefinite, continuously running gauge.
 * getInstance creates it on first use with the loading-screen style and returns that same object
 * afterwards, and hiding it posts a navigation event.
 */
package com.landatro.application.views;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.views.core.BaseForm;

import de.belrovo.polish.ui.Gauge;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class LoadingForm extends BaseForm {
	
	/**
	 * Created lazily by getInstance and then reused for every later call.
	 */
	private static LoadingForm INSTANCE;
	private Gauge gauge;
	
	public static final LoadingForm getInstance(){
		if (INSTANCE == null) {
			INSTANCE = new LoadingForm(StyleSheet.loading_screenStyle);
		}
		return INSTANCE;
	}
	
	/**
	 * Both constructors are private, so getInstance is the only way to obtain the form.
	 */
	private LoadingForm(){
		this(null);
	}
	
	private LoadingForm(Style style) {
		super(style);
		gauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, StyleSheet.loading_gaugeStyle);
		append(gauge);
	}
	
	public String getTitle() {
		return  Locale.get(152);
	}

	/**
	 * Hiding the loading screen queues event NAVIGATION_REMOVE_FROM_STACK with this form so listeners learn it left the
	 * display.
	 */
	public void hideNotify() {
		super.hideNotify();
		EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
	}
}
