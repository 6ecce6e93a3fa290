/*
 * Checks that JsonHelper.getDate turns a plain date into local midnight, even in a zone whose
 * clock is in the afternoon.
 */
package com.landatro.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.json.me.JSONObject;
import org.junit.Test;

public class JsonHelperTest {

	@Test
	public void aDateIsLocalMidnightWithTheClockInTheAfternoon() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// a zone whose clock reads a quarter past two in the afternoon now
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset sets the local clock to 14:15: at 09:40 UTC it is (5*60+15-40) minutes, 4h35
		// ahead; at 20:00 UTC it is 5h45 behind.
		TimeZone.setDefault(new SimpleTimeZone(((14 - utc.get(Calendar.HOUR_OF_DAY)) * 60 + 15 - utc.get(Calendar.MINUTE)) * 60000, "afternoon"));
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(JsonHelper.getDate(new JSONObject("{\"start\":\"2012-02-29\"}"), "start"));
			assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
			assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
		} finally {
			// Restoring the default zone keeps any later tests in this JVM on the real zone.
			TimeZone.setDefault(zone);
		}
	}
}
