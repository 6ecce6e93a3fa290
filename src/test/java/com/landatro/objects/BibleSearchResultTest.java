/*
 * Parses a search result whose facets object is empty and one whose books group is empty; the
 * first gives null for that group and the second an empty collection.
 */
package com.landatro.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.me.JSONObject;
import org.junit.Test;

public class BibleSearchResultTest {

	@Test
	public void emptyFacetsAndAnEmptyFacetGroupParse() throws Exception {
		String result = "{\"suggestion\":\"\",\"request\":\"light\",\"total\":0,\"items\":[],\"facets\":";
		BibleSearchResult none = new BibleSearchResult();
		none.unloadJSON(new JSONObject(result + "{}}"));
		assertNull(none.getFacets("books"));
		BibleSearchResult empty = new BibleSearchResult();
		empty.unloadJSON(new JSONObject(result + "{\"books\":{}}}"));
		assertEquals(0, empty.getFacets("books").size());
	}
}
