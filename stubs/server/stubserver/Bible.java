/*
 * Stand-in for the LandaTro API server's Bible text, written for this project: versions, books, chapters,
 * verses and search over the sample texts in data/versions.json and data/bible-<version>.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.ApiServer.Fail;

final class Bible {
	private static final Pattern OSIS = Pattern.compile("([^.]+)\\.(\\d+)(?:\\.(\\d+)(?:-(\\d+))?)?");
	private static final String WORD = "[^\\p{L}\\p{N}]+";

	final JSONObject versions = ApiServer.load("versions.json");
	private final Map<String, JSONArray> books = new HashMap<String, JSONArray>();

	Bible() {
		for (Object abbr : versions.getJSONArray("order")) {
			books.put((String) abbr, ApiServer.load("bible-" + abbr + ".json").getJSONArray("books"));
		}
	}

	/** The version as spelled in the data (any case); null means the first one. */
	String version(String v) {
		if (v == null) {
			return versions.getJSONArray("order").getString(0);
		}
		for (String abbr : books.keySet()) {
			if (abbr.equalsIgnoreCase(v.trim())) {
				return abbr;
			}
		}
		throw new Fail(404, "bible.version.not_found", "No version " + v);
	}

	String copyright(String version) {
		return versions.getJSONObject("versions").getJSONObject(version(version)).getString("copyright");
	}

	JSONArray books(String version) {
		JSONArray out = new JSONArray();
		JSONArray all = books.get(version(version));
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			JSONArray chapters = b.getJSONArray("chapters");
			JSONArray verses = new JSONArray();
			for (int c = 0; c < chapters.length(); c++) {
				verses.put(chapters.getJSONArray(c).length());
			}
			out.put(new JSONObject().put("osis", b.getString("osis")).put("human", b.getString("human"))
					.put("number", b.getInt("number")).put("chapters", chapters.length()).put("verses", verses).put("audio", false));
		}
		return out;
	}

	/** Parses "Book.C", "Book.C.V" or "Book.C.V1-V2" (book case-insensitive); 404 if not in the data. */
	Ref ref(String version, String osis) {
		Ref r = new Ref();
		r.version = version(version);
		JSONArray all = books.get(r.version);
		Matcher m = OSIS.matcher(osis == null ? "" : osis.trim());
		r.book = -1;
		if (m.matches()) {
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("osis").equalsIgnoreCase(m.group(1))) {
					r.book = i;
				}
			}
			r.chapter = Integer.parseInt(m.group(2));
			r.from = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
			r.to = m.group(4) == null ? r.from : Integer.parseInt(m.group(4));
		}
		if (r.book < 0 || r.chapter < 1 || r.chapter > r.chapters() || r.from > r.to || r.to > r.text().length()) {
			throw new Fail(404, "bible.reference.not_found", "No such reference " + osis);
		}
		return r;
	}

	/** A "+"-joined list (commas and spaces also split). */
	List<Ref> refs(String version, String list) {
		List<Ref> out = new ArrayList<Ref>();
		for (String osis : (list == null ? "" : list).split("[+, ]+")) {
			if (osis.length() > 0) {
				out.add(ref(version, osis));
			}
		}
		if (out.isEmpty()) {
			throw new Fail(400, "reference.required", "A reference is needed");
		}
		return out;
	}

	/** E5 data: one chapter entry with its verses, copyright and neighbouring chapters. */
	JSONArray chapter(String version, String osis) {
		Ref r = ref(version, osis).verse(0);
		JSONArray content = new JSONArray();
		for (int v = 1; v <= r.text().length(); v++) {
			content.put(r.verse(v).verseJson());
		}
		JSONObject data = new JSONObject().put("request", new JSONObject().put("reference", r.json()).put("content", content))
				.put("copyright", copyright(r.version)).put("next", r.neighbour(1)).put("previous", r.neighbour(-1));
		return new JSONArray().put(new JSONObject().put("code", 200).put("data", data));
	}

	/** E6 data: the verses of one reference. */
	JSONObject verses(String version, String osis) {
		JSONArray items = new JSONArray();
		for (Ref v : ref(version, osis).each()) {
			items.put(v.verseJson());
		}
		return new JSONObject().put("items", items);
	}

	/** E7 data: verses of the version holding every word of the query, 25 a page, matches in <em>. */
	JSONObject search(String version, String query, ApiServer.Req r) {
		String v = version(version);
		Set<String> words = words(query == null ? "" : query);
		if (words.isEmpty()) {
			throw new Fail(404, "search.not_found", "Nothing found");
		}
		StringBuilder alt = new StringBuilder();
		for (String w : words) {
			alt.append(alt.length() == 0 ? "" : "|").append(Pattern.quote(w));
		}
		Pattern mark = Pattern.compile("(?<![\\p{L}\\p{N}])(" + alt + ")(?![\\p{L}\\p{N}])", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		List<JSONObject> hits = new ArrayList<JSONObject>();
		JSONArray all = books.get(v);
		for (int b = 0; b < all.length(); b++) {
			JSONArray chapters = all.getJSONObject(b).getJSONArray("chapters");
			for (int c = 0; c < chapters.length(); c++) {
				for (int n = 0; n < chapters.getJSONArray(c).length(); n++) {
					String text = chapters.getJSONArray(c).getString(n);
					if (words(text).containsAll(words)) {
						Ref hit = ref(v, all.getJSONObject(b).getString("osis") + "." + (c + 1) + "." + (n + 1));
						hits.add(hit.verseJson().put("version", v).put("copyright", copyright(v))
								.put("highlight", mark.matcher(text).replaceAll("<em>$1</em>")));
					}
				}
			}
		}
		return ApiServer.paged(hits, "items", r).put("suggestion", "").put("request", query);
	}

	private static Set<String> words(String text) {
		Set<String> out = new HashSet<String>(Arrays.asList(text.toLowerCase().split(WORD)));
		out.remove("");
		return out;
	}

	/** A reference in one version: book index, chapter, first and last verse (0 = whole chapter). */
	final class Ref {
		String version;
		int book;
		int chapter;
		int from;
		int to;

		JSONObject bookData() {
			return books.get(version).getJSONObject(book);
		}

		int chapters() {
			return bookData().getJSONArray("chapters").length();
		}

		JSONArray text() {
			return bookData().getJSONArray("chapters").getJSONArray(chapter - 1);
		}

		String osis() {
			String s = bookData().getString("osis") + "." + chapter;
			return from == 0 ? s : to > from ? s + "." + from + "-" + to : s + "." + from;
		}

		String human() {
			String s = bookData().getString("human") + " " + chapter;
			return from == 0 ? s : to > from ? s + ":" + from + "-" + to : s + ":" + from;
		}

		JSONObject json() {
			return new JSONObject().put("osis", osis()).put("human", human());
		}

		JSONObject verseJson() {
			return new JSONObject().put("reference", json()).put("content", text().getString(from - 1));
		}

		/** The same chapter narrowed to one verse (0 = the whole chapter). */
		Ref verse(int v) {
			Ref r = new Ref();
			r.version = version;
			r.book = book;
			r.chapter = chapter;
			r.from = v;
			r.to = v;
			return r;
		}

		/** One reference per verse; a whole chapter gives all its verses. */
		List<Ref> each() {
			List<Ref> out = new ArrayList<Ref>();
			for (int v = Math.max(from, 1); v <= (from == 0 ? text().length() : to); v++) {
				out.add(verse(v));
			}
			return out;
		}

		boolean overlaps(Ref o) {
			return bookData().getString("osis").equalsIgnoreCase(o.bookData().getString("osis")) && chapter == o.chapter
					&& (from == 0 || o.from == 0 || (from <= o.to && o.from <= to));
		}

		/** The next (+1) or previous (-1) chapter, across books; JSON null at either end. */
		Object neighbour(int step) {
			Ref r = verse(0);
			r.chapter += step;
			if (r.chapter < 1 || r.chapter > r.chapters()) {
				r.book += step;
				if (r.book < 0 || r.book >= books.get(version).length()) {
					return JSONObject.NULL;
				}
				r.chapter = step > 0 ? 1 : r.chapters();
			}
			return r.json();
		}
	}
}
