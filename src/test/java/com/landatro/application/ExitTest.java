package com.landatro.application;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.NAVIGATION_HISTORY;

import de.belrovo.polish.ui.AppDriver;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit must destroy only the MIDlet; the test then checks that the emulator no longer holds the
 * app's MIDlet.
 */
public class ExitTest {

	@Test
	public void exitFromTheDashboardMenuEndsTheApp() throws Exception {
		AppDriver.dashboard();
		AppDriver.pick(COMMANDS.CMD_EXIT);
		// the emulator destroys the MIDlet and goes back to its launcher (this JVM goes on)
		AppDriver.waitUntil("the app destroyed", new Callable<Boolean>() {
			public Boolean call() {
				// This is an identity check, so the wait ends as soon as the bridge holds any
				// other MIDlet or none.
				return MIDletBridge.getCurrentMIDlet() != NAVIGATION_HISTORY.getMIDlet();
			}
		});
	}
}
