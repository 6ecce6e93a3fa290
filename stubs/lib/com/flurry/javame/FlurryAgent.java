// Stand-in for the Flurry analytics agent: does nothing (no analytics are sent), written for this project.
package com.flurry.javame;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void setUseBluetoothIdentification(boolean use) {
	}

	public static void onStartApp(MIDlet midlet, String applicationKey) {
	}

	public static void onEvent(String event, Hashtable parameters) {
	}

	public static void onPauseApp() {
	}

	public static void onDestroyApp() {
	}
}
