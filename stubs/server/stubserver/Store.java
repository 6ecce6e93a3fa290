/*
 * Stand-in for the LandaTro API server's endpoints, written for this project: users, notifications,
 * bookmarks, notes, reading plans and live events from the data files, with per-user state in memory.
 */
package stubserver;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.InputSource;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

final class Store {
	private static final String SITE = "http://landatro.example";
	private static final String[] PLAN_KEYS = {"id", "slug", "version", "type", "created", "default_start", "name", "about",
			"copyright", "formatted_length", "publisher_url"};

	private final Bible bible = new Bible();
	private final JSONArray users = ApiServer.load("users.json").getJSONArray("users");
	private final JSONObject notifications = ApiServer.load("notifications.json");
	private final JSONObject plans = ApiServer.load("plans.json");
	private final JSONArray events = ApiServer.load("live.json").getJSONArray("events");

	private final List<JSONObject> bookmarks = new ArrayList<JSONObject>(); // all users, newest first
	private final List<JSONObject> notes = new ArrayList<JSONObject>(); // all users, newest first
	private final Map<String, JSONObject> subscriptions = new HashMap<String, JSONObject>(); // "user:plan"
	private final Map<String, Set<String>> completed = new HashMap<String, Set<String>>(); // "user:plan:day"
	private final Map<Integer, Map<String, String>> votes = new HashMap<Integer, Map<String, String>>(); // item -> voter -> answer
	private final List<JSONObject> answers = new ArrayList<JSONObject>(); // Q&A and prayer responses
	private final List<JSONObject> shares = new ArrayList<JSONObject>();
	private long nextBookmark = 1;
	private long nextNote = 1;

	Store() {
		// Event item data goes out as JSON text; a reference item carries its verses from the Bible data.
		for (int e = 0; e < events.length(); e++) {
			JSONArray items = events.getJSONObject(e).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getInt("type_id") == 1) {
					String v = (String) item.remove("version");
					String ref = (String) item.remove("reference");
					item.put("data", new JSONObject().put("reference", bible.ref(v, ref).json()).put("version", v)
							.put("data", bible.verses(v, ref).put("copyright", bible.copyright(v))));
				}
				item.put("data", item.get("data").toString());
			}
		}
	}

	JSONObject handle(String path, Req r) {
		switch (path) {
		case "/users/update_profile.json": return ok(updateProfile(r));
		case "/users/authenticate.json": return ok(userOut(user(r, true).put("last_login", now())));
		case "/users/share.json": return ok(share(r));
		case "/notifications/items.json": return ok(notifications(r));
		case "/bible/versions.json": return ok(bible.versions);
		case "/bible/books.json": return ok(bible.books(r.get("version")));
		case "/bible/chapter.json": return ok(bible.chapter(r.get("version"), r.get("reference")));
		case "/bible/verse.json": return ok(bible.verses(r.get("version"), r.get("reference")));
		case "/bible/search.json": return ok(bible.search(r.get("version"), r.get("query"), r));
		case "/bookmarks/items.json": return ok(bookmarkItems(r));
		case "/bookmarks/labels.json": return ok(bookmarkLabels(r));
		case "/bookmarks/create.json": return bookmarkCreate(r);
		case "/bookmarks/delete.json": return ok(bookmarkDelete(r));
		case "/bookmarks/update.json": return ok(bookmarkUpdate(r));
		case "/notes/items.json": return ok(noteItems(r));
		case "/notes/create.json": return ApiServer.reply(201, noteCreate(r));
		case "/notes/update.json": return ok(fillNote(note(r), r));
		case "/notes/delete.json": notes.remove(note(r)); return ok(new JSONObject());
		case "/reading_plans/library.json": return ok(library(r));
		case "/reading_plans/items.json": return ok(myPlans(r));
		case "/reading_plans/view.json": return ok(planJson(plan(r), user(r, false)));
		case "/reading_plans/references.json": return ok(planDay(r));
		case "/reading_plans/subscribe_user.json": return ApiServer.reply(201, subscribe(r));
		case "/reading_plans/unsubscribe_user.json": return ok(unsubscribe(r));
		case "/reading_plans/update_completion.json": return ok(updateCompletion(r));
		case "/reading_plans/reset_subscription.json": return ok(reset(r));
		case "/live/search.json": return ok(liveSearch(r));
		case "/events/view.json": return ok(event(r.num("id", 0)));
		case "/event_items/create_poll_response.json": return ApiServer.reply(201, pollResponse(r));
		case "/event_items/view_poll_results.json": return ok(pollResults(r));
		case "/event_items/create_qa_response.json": return ApiServer.reply(201, answer(r, 7, "user_identifier", "response"));
		case "/event_items/create_prayer_response.json": return ApiServer.reply(201, answer(r, 8, "name", "contact_info", "prayer"));
		default: throw new Fail(404, "api.not_found", "No such endpoint " + path);
		}
	}

	private static JSONObject ok(Object data) {
		return ApiServer.reply(200, data);
	}

	private static String now() {
		return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
	}

	// ---- users

	/** The user named by the Basic credentials (username or email); 403 if they do not match. */
	private JSONObject user(Req r, boolean required) {
		if (r.user == null) {
			if (required) {
				throw new Fail(403, "users.authentication.required", "Sign-in needed");
			}
			return null;
		}
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.getJSONObject(i);
			if ((r.user.equalsIgnoreCase(u.getString("username")) || r.user.equalsIgnoreCase(u.getString("email")))
					&& u.getString("password").equals(r.password)) {
				return u;
			}
		}
		throw new Fail(403, "users.authentication.failed", "Invalid credentials");
	}

	private static JSONObject userOut(JSONObject u) {
		JSONObject out = new JSONObject(u.toString());
		out.remove("password");
		return out;
	}

	/** Sets or clears (text "null") the user's twitter/facebook connection. */
	private JSONObject updateProfile(Req r) {
		JSONObject u = user(r, true);
		for (String key : new String[] {"twitter", "facebook"}) {
			String v = r.get(key);
			if (v != null) {
				u.put(key, "null".equals(v) ? JSONObject.NULL : new JSONObject(v));
			}
		}
		return userOut(u);
	}

	private JSONObject share(Req r) {
		JSONObject u = user(r, true);
		shares.add(new JSONObject().put("user_id", u.getInt("id")).put("message", r.get("message")).put("link", r.get("link"))
				.put("connections", r.get("connections")).put("created", now()));
		return new JSONObject();
	}

	private JSONObject notifications(Req r) {
		JSONArray list = notifications.optJSONArray(String.valueOf(r.get("type")).toLowerCase());
		if (list == null) {
			throw new Fail(404, "notifications.not_found", "No notifications");
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < list.length(); i++) {
			JSONObject n = list.getJSONObject(i);
			out.put(new JSONObject().put("id", n.getInt("id")).put("type", r.get("type")).put("created", n.getString("created"))
					.put("content_text", n.getJSONObject("content").toString()));
		}
		return new JSONObject().put("notifications", out);
	}

	// ---- bookmarks

	/** Upserts on (user, version, reference); title, labels and colour are overwritten. */
	private JSONObject bookmarkCreate(Req r) {
		JSONObject u = user(r, true);
		String version = bible.version(r.get("version"));
		List<Bible.Ref> refs = bible.refs(version, r.get("reference"));
		StringBuilder osis = new StringBuilder();
		StringBuilder human = new StringBuilder();
		JSONArray verses = new JSONArray();
		for (Bible.Ref ref : refs) {
			osis.append(osis.length() == 0 ? "" : "+").append(ref.osis());
			human.append(human.length() == 0 ? "" : ", ").append(ref.human());
			for (Bible.Ref v : ref.each()) {
				verses.put(v.json());
			}
		}
		int code = 200;
		JSONObject b = null;
		for (JSONObject o : bookmarks) {
			if (o.getInt("user_id") == u.getInt("id") && o.getString("version").equals(version)
					&& o.getJSONObject("reference").getString("osis").equals(osis.toString())) {
				b = o;
			}
		}
		if (b == null) {
			code = 201;
			b = new JSONObject().put("id", nextBookmark++).put("user_id", u.getInt("id")).put("username", u.getString("username"))
					.put("user_avatar_url", u.getJSONObject("user_avatar_url")).put("version", version)
					.put("created", LocalDate.now().toString()).put("reference_chapter", refs.get(0).each().get(0).json())
					.put("reference", new JSONObject().put("osis", osis.toString()).put("human", human.toString())).put("references", verses);
			bookmarks.add(0, b);
		}
		b.put("title", r.get("title")).put("labels", r.get("labels")).put("highlight_color", r.get("highlight_color"));
		return ApiServer.reply(code, b);
	}

	/** The user's own bookmark "id" with title, labels and colour overwritten; 404 if there is none. */
	private JSONObject bookmarkUpdate(Req r) {
		JSONObject u = user(r, true);
		for (JSONObject b : bookmarks) {
			if (String.valueOf(b.getLong("id")).equals(r.get("id")) && b.getInt("user_id") == u.getInt("id")) {
				return b.put("title", r.get("title")).put("labels", r.get("labels")).put("highlight_color", r.get("highlight_color"));
			}
		}
		throw new Fail(404, "bookmarks.not_found", "No such bookmark");
	}

	private static List<String> labels(JSONObject bookmark) {
		List<String> out = new ArrayList<String>();
		for (String label : bookmark.optString("labels").split(",")) {
			if (label.trim().length() > 0) {
				out.add(label.trim());
			}
		}
		return out;
	}

	private JSONObject bookmarkItems(Req r) {
		int userId = r.num("user_id", 0);
		String label = r.get("label");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject b : bookmarks) {
			if (b.getInt("user_id") == userId && (label == null || labels(b).contains(label))) {
				out.add(b);
			}
		}
		return ApiServer.paged(out, "bookmarks", r);
	}

	private JSONObject bookmarkLabels(Req r) {
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (JSONObject b : bookmarks) {
			if (b.getInt("user_id") == r.num("user_id", 0)) {
				for (String label : labels(b)) {
					counts.put(label, counts.containsKey(label) ? counts.get(label) + 1 : 1);
				}
			}
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			out.add(new JSONObject().put("label", e.getKey()).put("total", e.getValue()).put("count", e.getValue()));
		}
		return ApiServer.paged(out, "labels", r);
	}

	/** Deletes the user's own bookmarks among "ids" (joined by "+"); 404 if none of them. */
	private JSONObject bookmarkDelete(Req r) {
		JSONObject u = user(r, true);
		int removed = 0;
		for (String id : String.valueOf(r.get("ids")).split("[+, ]+")) {
			for (Iterator<JSONObject> it = bookmarks.iterator(); it.hasNext();) {
				JSONObject b = it.next();
				if (String.valueOf(b.getLong("id")).equals(id) && b.getInt("user_id") == u.getInt("id")) {
					it.remove();
					removed++;
				}
			}
		}
		if (removed == 0) {
			throw new Fail(404, "bookmarks.not_found", "No such bookmark");
		}
		return new JSONObject();
	}

	// ---- notes

	/** Notes of user_id (or of everyone), the signed-in owner's of any status, others' public only. */
	private JSONObject noteItems(Req r) {
		JSONObject me = user(r, false);
		String userId = r.get("user_id");
		String status = r.get("user_status");
		List<Bible.Ref> wanted = r.get("reference") == null ? null : bible.refs(null, r.get("reference"));
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject n : notes) {
			boolean mine = me != null && me.getInt("id") == n.getInt("user_id");
			if ((userId == null || userId.equals(String.valueOf(n.getInt("user_id")))) && (mine || "public".equals(n.getString("user_status")))
					&& (status == null || status.equals(n.getString("user_status"))) && (wanted == null || overlaps(n, wanted))) {
				out.add(n);
			}
		}
		return ApiServer.paged(out, "notes", r);
	}

	private boolean overlaps(JSONObject note, List<Bible.Ref> wanted) {
		JSONArray refs = note.getJSONArray("reference");
		for (int i = 0; i < refs.length(); i++) {
			Bible.Ref have = bible.ref(note.getString("version"), refs.getJSONObject(i).getString("osis"));
			for (Bible.Ref w : wanted) {
				if (have.overlaps(w)) {
					return true;
				}
			}
		}
		return false;
	}

	private JSONObject noteCreate(Req r) {
		JSONObject u = user(r, true);
		long id = nextNote++;
		JSONObject n = new JSONObject().put("id", id).put("user_id", u.getInt("id")).put("username", u.getString("username"))
				.put("user_avatar_url", u.getJSONObject("user_avatar_url")).put("url", SITE + "/notes/" + id)
				.put("short_url", SITE + "/n/" + id).put("rich_content", false).put("rank", 0).put("system_status", "approved")
				.put("created", now()).put("published", JSONObject.NULL);
		notes.add(0, fillNote(n, r));
		return n;
	}

	/** The signed-in user's note "id"; 404 if there is none. */
	private JSONObject note(Req r) {
		JSONObject u = user(r, true);
		for (JSONObject n : notes) {
			if (String.valueOf(n.getLong("id")).equals(r.get("id")) && n.getInt("user_id") == u.getInt("id")) {
				return n;
			}
		}
		throw new Fail(404, "notes.not_found", "No such note");
	}

	/** Sets the note from the posted fields; content_text is the text of the YVML document (400 if it is no XML). */
	private JSONObject fillNote(JSONObject n, Req r) {
		String yvml = r.get("content") == null ? "" : r.get("content");
		String text = "";
		if (yvml.length() > 0) {
			try {
				DocumentBuilderFactory xml = DocumentBuilderFactory.newInstance();
				xml.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				text = xml.newDocumentBuilder().parse(new InputSource(new StringReader(yvml))).getDocumentElement().getTextContent();
			} catch (Exception e) {
				throw new Fail(400, "notes.content.invalid", "The note is no valid YVML");
			}
		}
		String status = r.get("user_status") == null ? "private" : r.get("user_status");
		String version = "";
		JSONArray refs = new JSONArray();
		if (r.get("reference") != null) {
			version = bible.version(r.get("version"));
			for (Bible.Ref ref : bible.refs(version, r.get("reference"))) {
				refs.put(ref.json());
			}
		}
		Object published = !"public".equals(status) ? JSONObject.NULL : n.isNull("published") ? now() : n.get("published");
		return n.put("title", r.get("title") == null ? "" : r.get("title")).put("content_yvml", yvml)
				.put("content_text", text)
				.put("reference", refs).put("version", version).put("language_iso", r.get("language_iso"))
				.put("highlight_color", r.get("highlight_color")).put("user_status", status).put("updated", now()).put("published", published);
	}

	// ---- reading plans

	private JSONObject plan(Req r) {
		JSONArray all = plans.getJSONArray("plans");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("id") == r.num("id", 0)) {
				return all.getJSONObject(i);
			}
		}
		throw new Fail(404, "reading_plans.not_found", "No such plan");
	}

	private static String key(JSONObject user, JSONObject plan) {
		return user.getInt("id") + ":" + plan.getInt("id");
	}

	/** The plan, with the user's subscription fields when subscribed. */
	private JSONObject planJson(JSONObject plan, JSONObject user) {
		JSONObject out = new JSONObject();
		for (String k : PLAN_KEYS) {
			out.put(k, plan.opt(k));
		}
		out.put("total_days", plan.getJSONArray("days").length()).put("short_url", SITE + "/p/" + plan.getInt("id"));
		JSONObject sub = user == null ? null : subscription(plan, user);
		if (sub != null) {
			for (String k : sub.keySet()) {
				out.put(k, sub.get(k));
			}
		}
		return out;
	}

	/** The stored subscription with its completion percentage, or null. */
	private JSONObject subscription(JSONObject plan, JSONObject user) {
		JSONObject sub = subscriptions.get(key(user, plan));
		if (sub == null) {
			return null;
		}
		JSONArray days = plan.getJSONArray("days");
		int all = 0;
		int done = 0;
		for (int d = 1; d <= days.length(); d++) {
			Set<String> set = completed.get(key(user, plan) + ":" + d);
			all += days.getJSONArray(d - 1).length();
			done += set == null ? 0 : set.size();
		}
		return new JSONObject(sub.toString()).put("completion_percentage", done * 100 / all);
	}

	private JSONObject subscribed(JSONObject user, JSONObject plan) {
		JSONObject sub = subscription(plan, user);
		if (sub == null) {
			throw new Fail(404, "reading_plans.subscription.not_found", "Not subscribed to this plan");
		}
		return sub;
	}

	/** (Re)starts the subscription today with no completions. */
	private JSONObject start(JSONObject user, JSONObject plan) {
		int days = plan.getJSONArray("days").length();
		subscriptions.put(key(user, plan), new JSONObject().put("id", plan.getInt("id")).put("user_id", user.getInt("id"))
				.put("private", false).put("start", LocalDate.now().toString()).put("end", LocalDate.now().plusDays(days - 1).toString())
				.put("subscribed", now()).put("subscription_total_days", days).put("group_id", 0).put("system_accountability", false));
		clear(user, plan);
		return subscription(plan, user);
	}

	private void clear(JSONObject user, JSONObject plan) {
		for (int d = 1; d <= plan.getJSONArray("days").length(); d++) {
			completed.remove(key(user, plan) + ":" + d);
		}
	}

	private JSONObject library(Req r) {
		String category = r.get("category");
		JSONArray categories = plans.getJSONArray("categories");
		JSONObject tree = new JSONObject();
		if (category == null) {
			tree.put("children", categories);
		} else {
			find(categories, JSONObject.NULL, category, tree);
			if (!tree.has("current")) {
				throw new Fail(404, "reading_plans.category.not_found", "No such category");
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = plans.getJSONArray("plans");
		for (int i = 0; i < all.length(); i++) {
			if (category == null || category.equals(all.getJSONObject(i).getString("category"))) {
				list.add(planJson(all.getJSONObject(i), null));
			}
		}
		return ApiServer.paged(list, "reading_plans", r).put("categories", tree);
	}

	/** Puts the category found in the tree (at any depth) as current, with its parent and sub-categories. */
	private static void find(JSONArray categories, Object parent, String category, JSONObject tree) {
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			if (c.getString("category").equals(category)) {
				tree.put("current", c).put("parent", parent).put("children", c.has("children") ? c.getJSONArray("children") : new JSONArray());
			} else if (c.has("children")) {
				find(c.getJSONArray("children"), c, category, tree);
			}
		}
	}

	private JSONObject myPlans(Req r) {
		JSONObject u = user(r, true);
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = plans.getJSONArray("plans");
		for (int i = 0; i < all.length(); i++) {
			if (subscriptions.containsKey(key(u, all.getJSONObject(i)))) {
				list.add(planJson(all.getJSONObject(i), u));
			}
		}
		return ApiServer.paged(list, "reading_plans", r);
	}

	/** One day of a plan (default: the subscriber's current day, else day 1) with completion marks. */
	private JSONObject planDay(Req r) {
		JSONObject me = user(r, false);
		JSONObject plan = plan(r);
		JSONObject sub = me == null ? null : subscriptions.get(key(me, plan));
		JSONArray days = plan.getJSONArray("days");
		int current = sub == null ? 1
				: (int) Math.min(days.length(), ChronoUnit.DAYS.between(LocalDate.parse(sub.getString("start")), LocalDate.now()) + 1);
		int day = r.num("day", Math.max(current, 1));
		if (day < 1 || day > days.length()) {
			throw new Fail(404, "reading_plans.day.not_found", "No such day");
		}
		Set<String> done = me == null ? null : completed.get(key(me, plan) + ":" + day);
		JSONArray dayRefs = days.getJSONArray(day - 1);
		JSONArray refs = new JSONArray();
		for (int i = 0; i < dayRefs.length(); i++) {
			refs.put(new JSONObject().put("reference", bible.ref(plan.getString("version"), dayRefs.getString(i)).json())
					.put("completed", done != null && done.contains(dayRefs.getString(i))));
		}
		// Plain plan fields only: the day's "subscribed" is a flag, the subscription's is a time.
		return planJson(plan, null).put("next", day < days.length() ? day + 1 : 0).put("prev", day - 1).put("total_readings", refs.length())
				.put("subscribed", sub != null).put("adjusted_days", new JSONArray().put(new JSONObject().put("actual_day", day).put("references", refs)));
	}

	private JSONObject subscribe(Req r) {
		JSONObject u = user(r, true);
		JSONObject plan = plan(r);
		if (subscriptions.containsKey(key(u, plan))) {
			throw new Fail(400, "reading_plans.user_id.subscribed_to_reading_plan", "Already subscribed to this plan");
		}
		return start(u, plan);
	}

	private JSONObject unsubscribe(Req r) {
		JSONObject u = user(r, true);
		JSONObject plan = plan(r);
		subscribed(u, plan);
		subscriptions.remove(key(u, plan));
		clear(u, plan);
		return new JSONObject();
	}

	private JSONObject reset(Req r) {
		JSONObject u = user(r, true);
		JSONObject plan = plan(r);
		subscribed(u, plan);
		return start(u, plan).put("total_days", plan.getJSONArray("days").length());
	}

	/** Replaces the day's completed references by the posted ones (those that belong to the day). */
	private JSONObject updateCompletion(Req r) {
		JSONObject u = user(r, true);
		JSONObject plan = plan(r);
		subscribed(u, plan);
		int day = r.num("day", 0);
		JSONArray days = plan.getJSONArray("days");
		if (day < 1 || day > days.length()) {
			throw new Fail(404, "reading_plans.day.not_found", "No such day");
		}
		Set<String> done = new HashSet<String>();
		for (String osis : String.valueOf(r.get("references")).split("[+, ]+")) {
			for (int i = 0; i < days.getJSONArray(day - 1).length(); i++) {
				if (days.getJSONArray(day - 1).getString(i).equalsIgnoreCase(osis)) {
					done.add(days.getJSONArray(day - 1).getString(i));
				}
			}
		}
		completed.put(key(u, plan) + ":" + day, done);
		return new JSONObject();
	}

	// ---- live events

	/** Events whose group, title or place contains the location text (all when it is absent). */
	private JSONObject liveSearch(Req r) {
		String wanted = r.get("location") == null ? "" : r.get("location").trim().toLowerCase();
		JSONArray out = new JSONArray();
		for (int i = 0; i < events.length(); i++) {
			JSONObject e = events.getJSONObject(i);
			StringBuilder text = new StringBuilder(e.getString("group_name")).append('\n').append(e.getString("title"));
			JSONObject place = e.getJSONObject("group_location");
			for (String k : place.keySet()) {
				text.append('\n').append(place.get(k));
			}
			if (text.toString().toLowerCase().contains(wanted)) {
				out.put(e);
			}
		}
		if (out.length() == 0) {
			throw new Fail(404, "events.not_found", "No events found");
		}
		return new JSONObject().put("events", out);
	}

	private JSONObject event(int id) {
		for (int i = 0; i < events.length(); i++) {
			if (events.getJSONObject(i).getInt("id") == id) {
				return events.getJSONObject(i);
			}
		}
		throw new Fail(404, "events.not_found", "No such event");
	}

	/** The event item "event_item_id" of the given type; 404 otherwise. */
	private JSONObject item(Req r, int type) {
		for (int e = 0; e < events.length(); e++) {
			JSONArray items = events.getJSONObject(e).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getInt("id") == r.num("event_item_id", 0) && item.getInt("type_id") == type) {
					return item;
				}
			}
		}
		throw new Fail(404, "event_items.not_found", "No such event item");
	}

	private Map<String, String> votes(JSONObject item) {
		if (!votes.containsKey(item.getInt("id"))) {
			votes.put(item.getInt("id"), new LinkedHashMap<String, String>());
		}
		return votes.get(item.getInt("id"));
	}

	/** One vote per user_identifier, the latest wins; the answer must be one of the poll's. */
	private JSONObject pollResponse(Req r) {
		JSONObject item = item(r, 6);
		JSONArray options = new JSONObject(item.getString("data")).getJSONArray("poll_responses");
		for (int i = 0; i < options.length(); i++) {
			if (options.getString(i).equals(r.get("response"))) {
				votes(item).put(String.valueOf(r.get("user_identifier")), options.getString(i));
				return new JSONObject();
			}
		}
		throw new Fail(400, "event_items.response.invalid", "Not an answer of this poll");
	}

	private JSONObject pollResults(Req r) {
		JSONObject item = item(r, 6);
		JSONArray options = new JSONObject(item.getString("data")).getJSONArray("poll_responses");
		Map<String, String> votes = votes(item);
		JSONArray results = new JSONArray();
		for (int i = 0; i < options.length(); i++) {
			int count = Collections.frequency(votes.values(), options.getString(i));
			results.put(new JSONObject().put("response", options.getString(i)).put("count", count)
					.put("percentage", votes.isEmpty() ? 0 : count * 100.0 / votes.size()));
		}
		return new JSONObject().put("event_item", new JSONObject(item.toString()).put("poll_results", results));
	}

	/** Keeps a Q&A (type 7) or prayer (type 8) response with the posted fields. */
	private JSONObject answer(Req r, int type, String... fields) {
		JSONObject answer = new JSONObject().put("event_item_id", item(r, type).getInt("id")).put("created", now());
		for (String f : fields) {
			answer.put(f, r.get(f));
		}
		answers.add(answer);
		return new JSONObject();
	}
}
