/*
 * Parses server reference arrays into a ReferenceCollection and checks how the osis and human
 * strings are joined and which items are kept.
 */
package com.landatro.objects;

import static org.junit.Assert.assertEquals;

import org.json.me.JSONObject;
import org.junit.Test;

public class ReferenceCollectionTest {

	/**
	 * Wraps the array in an object so the JSON library can parse it, then takes the array back
	 * out.
	 */
	private static ReferenceCollection fromServer(String array) throws Exception {
		return ReferenceCollection.unloadJSON(new JSONObject("{\"references\":" + array + "}").getJSONArray("references"));
	}

	@Test
	public void referenceListAsOsisAndHumanText() throws Exception {
		// Items may be flat or nested under "reference"; both forms read the same way.
		ReferenceCollection refs = fromServer("[{\"osis\":\"Gen.1.1\",\"human\":\"Genesis 1:1\"},"
				+ "{\"reference\":{\"osis\":\"Gen.1.3-5\",\"human\":\"Genesis 1:3-5\"}},"
				+ "{\"osis\":\"1John.2.1\",\"human\":\"1 John 2:1\"}]");

		assertEquals("Gen.1.1+Gen.1.3-5+1John.2.1", refs.toOsis());
		assertEquals("Genesis 1:1, Genesis 1:3-5, 1 John 2:1", refs.toHumanString());
		// Book-chapter osis keeps one entry per chapter: Gen.1.1 and Gen.1.3-5 both collapse into
		// Gen.1.
		assertEquals("Gen.1+1John.2", refs.toBookChapterOsis());
	}

	@Test
	public void unreadableItemsAreSkippedAndOsisStringsKept() throws Exception {
		// the first item has no "human", so Reference.unloadJSON gives null
		ReferenceCollection refs = fromServer("[{\"osis\":\"Gen.1.1\"},\"Exod.2.1-3\"]");

		// A bare osis string is kept as an item even without human text.
		assertEquals(1, refs.size());
		assertEquals("Exod.2.1-3", refs.toOsis());
	}
}
