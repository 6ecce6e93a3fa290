/*
 * Round-trips a bookmark parsed from server JSON through its binary write and read. The test
 * checks that the id, the combined reference, the chapter, each reference, the created time and
 * the labels survive the round trip.
 */
package com.landatro.objects;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.json.me.JSONObject;
import org.junit.Test;

public class BookmarkTest {

	@Test
	public void bookmarkWithSeveralReferencesIsWrittenAndReadBack() throws Exception {
		Bookmark bookmark = Bookmark.unloadJSON(new JSONObject("{\"id\":7,\"user_id\":3,\"username\":\"ann\","
				+ "\"user_avatar_url\":{\"px_48x48\":\"http://x/a.png\"},\"version\":\"kjv\","
				+ "\"reference\":{\"osis\":\"Gen.1.1+Gen.1.3\",\"human\":\"Genesis 1:1, 3\"},"
				+ "\"reference_chapter\":{\"osis\":\"Gen.1\",\"human\":\"Genesis 1\"},"
				+ "\"references\":[{\"osis\":\"Gen.1.1\",\"human\":\"Genesis 1:1\"},{\"osis\":\"Gen.1.3\",\"human\":\"Genesis 1:3\"}],"
				+ "\"created\":\"2012-05-01\",\"labels\":\"work, home\"}"));

		// The copy is read from exactly the bytes written, so write and read must keep their
		// fields in the same order.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bookmark.write(new DataOutputStream(bytes));
		Bookmark copy = new Bookmark();
		copy.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

		assertEquals(7, copy.getId());
		assertEquals("Gen.1.1+Gen.1.3", copy.getOsis());
		assertEquals("Genesis 1:1, 3", copy.getHuman());
		assertEquals("Gen.1", copy.getChapter().getOsis());
		// The reference list rejoins with "+" for osis and ", " for human text, separate from the
		// combined human form above.
		assertEquals("Gen.1.1+Gen.1.3", copy.getReferences().toOsis());
		assertEquals("Genesis 1:1, Genesis 1:3", copy.getReferences().toHumanString());
		// Created is compared with the parsed value, not a constant, so this check does not depend
		// on how the date string is parsed.
		assertEquals(bookmark.getCreated(), copy.getCreated());
		assertEquals("work, home", copy.getLabels());
	}
}
