/*
 * Parses version lists from server JSON, then checks that unreadable entries are dropped and that
 * the by-language list follows adds and removes.
 */
package com.landatro.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.me.JSONObject;
import org.junit.Test;

public class VersionCollectionTest {

	/**
	 * Builds one version entry, using the iso code as the language's human name too.
	 */
	private static String version(String iso, String title) {
		return "{\"title\":\"" + title + "\",\"language\":{\"iso\":\"" + iso + "\",\"human\":\"" + iso + "\"},\"booklist\":\"Gen\","
				+ "\"copyright\":\"-\",\"offline_android\":false,\"offline_blackberry\":false,\"offline_ios\":false}";
	}

	@Test
	public void aVersionEntryThatCannotBeReadIsLeftOut() throws Exception {
		VersionCollection all = VersionCollection.unloadJSON(new JSONObject("{\"order\":[\"kjv\",\"bad\",\"delut\"],\"versions\":{\"kjv\":"
				+ version("en", "English") + ",\"bad\":{\"title\":\"No language\"},\"delut\":" + version("de", "Deutsch") + "}}"));
		// The entry without a language is dropped, so two of the three ordered keys remain.
		assertEquals(2, all.versionCount());
		assertNull(all.get("bad"));
	}

	@Test
	public void versionsByLanguageFollowAddsAndRemoves() throws Exception {
		VersionCollection all = VersionCollection.unloadJSON(new JSONObject("{\"order\":[\"kjv\"],\"versions\":{\"kjv\":" + version("en", "English") + "}}"));
		// One version in one language gives one entry in the by-language list.
		assertEquals(1, all.getVersionsByLang().size());
		Version delut = Version.unloadJSON(new JSONObject(version("de", "Deutsch")));
		delut.setAbbreviation("delut");
		all.add(delut);
		assertEquals(2, all.getVersionsByLang().size());
		// Removing by language also updates the by-language list, which leaves the German version
		// alone and first.
		all.removeByLang("en");
		assertEquals(delut, all.getVersionsByLang().elementAt(0));
		assertEquals(1, all.getVersionsByLang().size());
	}
}
