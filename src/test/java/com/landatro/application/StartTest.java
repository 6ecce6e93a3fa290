/*
 * Checks the dashboard reached after the first start, once the driver has dismissed the update
 * notice: six tiles, and share, about, search and exit in the menu.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landatro.application.global.COMMANDS;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.IconCustomItem;

import java.util.Vector;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsThroughTheSplashAndTheUpdateNoticeToTheDashboard() throws Exception {
		AppDriver.dashboard();
		assertEquals(6, AppDriver.items(IconCustomItem.class).size());
		Vector menu = AppDriver.offered();
		assertTrue(menu.contains(COMMANDS.CMD_DASHBOARD_SHARE));
		assertTrue(menu.contains(COMMANDS.CMD_DASHBOARD_ABOUT));
		assertTrue(menu.contains(COMMANDS.CMD_DASHBOARD_SEARCH));
		assertTrue(menu.contains(COMMANDS.CMD_EXIT));
	}
}
