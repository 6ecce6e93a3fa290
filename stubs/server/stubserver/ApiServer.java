/*
 * Stand-in for the LandaTro REST API server (http://<host>/2.4), written for this project: a small HTTP
 * server on the JDK's com.sun.net.httpserver that listens on loopback and answers the endpoints the app
 * reaches from its own data files and in-memory state. Start: java stubserver.ApiServer <port>.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** HTTP side: parses requests, hands them to {@link Store}, writes {"response":{"code":..,"data":..}}. */
public final class ApiServer implements HttpHandler {
	static final String PREFIX = "/2.4";
	static final int PAGE_SIZE = 25;

	private final Store store = new Store();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("LandaTro API stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + PREFIX);
	}

	/** Starts a server with fresh state on loopback; port 0 picks a free port (see getAddress()). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PREFIX + "/", new ApiServer());
		server.start();
		return server;
	}

	public void handle(HttpExchange ex) throws IOException {
		int status = 200;
		JSONObject response;
		try {
			try {
				response = store.handle(ex.getRequestURI().getPath().substring(PREFIX.length()), new Req(ex));
			} catch (JSONException e) {
				throw new Fail(400, "request.invalid", e.getMessage());
			}
		} catch (Fail f) {
			JSONObject error = new JSONObject().put("key", f.key).put("error", f.getMessage());
			response = reply(f.code, new JSONObject().put("errors", new JSONArray().put(error)));
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			response = reply(500, String.valueOf(e));
		}
		byte[] body = ascii(new JSONObject().put("response", response).toString()).getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static JSONObject reply(int code, Object data) {
		return new JSONObject().put("code", code).put("data", data);
	}

	/** One page of 25 as {"total":n,"<key>":[...]}; an empty page is the API's 404 "nothing found". */
	static JSONObject paged(List<?> all, String key, Req r) {
		int from = (r.num("page", 1) - 1) * PAGE_SIZE;
		if (from < 0 || from >= all.size()) {
			throw new Fail(404, key + ".not_found", "Nothing found");
		}
		JSONArray page = new JSONArray(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
		return new JSONObject().put("total", all.size()).put(key, page);
	}

	/** Non-ASCII characters as \\uXXXX escapes, so the client's charset never matters. */
	static String ascii(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 128) {
				b.append(c);
			} else {
				b.append(String.format("\\u%04x", (int) c));
			}
		}
		return b.toString();
	}

	static JSONObject load(String name) {
		InputStream in = ApiServer.class.getResourceAsStream("/stubserver/data/" + name);
		return new JSONObject(new JSONTokener(new InputStreamReader(in, StandardCharsets.UTF_8)));
	}

	/** An API error: the code goes into the envelope, key and text into data.errors[0]. */
	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;
		final String key;

		Fail(int code, String key, String text) {
			super(text);
			this.code = code;
			this.key = key;
		}
	}

	/** Query and form parameters (decoded) and the Basic credentials of one request. */
	static final class Req {
		final Map<String, String> p = new HashMap<String, String>();
		String user;
		String password;

		Req(HttpExchange ex) throws IOException {
			parse(ex.getRequestURI().getRawQuery());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = ex.getRequestBody();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			if (auth != null && auth.startsWith("Basic ")) {
				String pair;
				try {
					pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
				} catch (IllegalArgumentException e) {
					pair = ":";
				}
				int colon = Math.max(pair.indexOf(':'), 0);
				user = pair.substring(0, colon);
				password = pair.substring(Math.min(colon + 1, pair.length()));
			}
		}

		private void parse(String s) throws IOException {
			if (s == null || s.length() == 0) {
				return;
			}
			for (String part : s.split("&")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
				}
			}
		}

		String get(String key) {
			return p.get(key);
		}

		int num(String key, int def) {
			String v = p.get(key);
			try {
				return v == null ? def : Integer.parseInt(v.trim());
			} catch (NumberFormatException e) {
				throw new Fail(400, key + ".invalid", "Not a number: " + v);
			}
		}
	}
}
