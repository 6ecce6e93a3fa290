package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.Reference;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.util.JsonHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * This api response will hold information related to a single
 * chapter of text and the audio files if requested
 */
public class Chapter implements Externalizable {
	protected String versionCode;
	protected String copyright;
	protected Reference reference;
	protected String html;
	protected VerseCollection verses = ApiBase.getApiFactory().newVerseCollection();
	protected Reference previous;
	protected Reference next;
	protected Vector audio = new Vector();

	/**
	 * @return string the copyright
	 */
	
	public String getCopyright() {
		return copyright;
	}

	/**
	 * @param copyright
	 *            The copyright to set.
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 * @return string the reference
	 */
	public Reference getReference() {
		return reference;
	}

	/**
	 * @param reference
	 *            Reference to set.
	 */
	public void setReference(Reference reference) {
		// clone it... since it will get modified (i.e. remove verses)
		this.reference = (Reference) reference.clone();
		// Verse 0 makes the stored reference point to the whole chapter.
		this.reference.setVerse(0);
	}

	/**
	 * @return the verses
	 */
	public VerseCollection getVerses() {
		return verses;
	}

	/**
	 * @param verses
	 *            the verses to set
	 */
	public void setVerses(VerseCollection verses) {
		this.verses = verses;
	}

	/**
	 * @return the previous
	 */
	public Reference getPrevious() {
		return previous;
	}

	/**
	 * @param previous
	 *            the previous to set
	 */
	public void setPrevious(Reference previous) {
		this.previous = previous;
	}

	/**
	 * @return the next
	 */
	public Reference getNext() {
		return next;
	}

	/**
	 * @param next
	 *            the next to set
	 */
	public void setNext(Reference next) {
		this.next = next;
	}

	/**
	 * @return the html
	 */
	public String getHtml() {
		return html;
	}

	/**
	 * @param html
	 *            the html to set
	 */
	public void setHtml(String html) {
		this.html = html;
	}

	/**
	 * @return true if this returned HTML. seet {@link #getHtml()}
	 */
	public boolean isHtml() {
		// An empty string counts as not HTML, so callers use verses.
		return html != null && html.length() > 0;
	}

	/**
	 * @return the version code
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * @param versionCode
	 *            the version code to set
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * @return the audio informations associated with the chapter.
	 * @see {@link AudioInfo}
	 */
	public Vector getAudio() {
		return audio;
	}

	/**
	 * @param audio
	 *            The audio informations to set for the chapter.
	 * @see {@link AudioInfo}
	 */
	public void setAudio(Vector audio) {
		this.audio = audio;
	}

	/**
	 * Unload response
	 */
	public static Chapter unloadResponse(String response) throws JSONException, LandaTroApiException {
		// Checks the outer envelope code, then hands the first chapter entry to unloadJSON.
		JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
		int code = parsed.getInt("code");
		if (code != 200) {
			throw new LandaTroApiException(code, parsed.getString("data"));
		}
		// get the first array entry...
		JSONObject json = parsed.getJSONArray("data").getJSONObject(0);
		// then unload
		return unloadJSON(json);
	}

	public static Chapter unloadJSON(JSONObject json) throws LandaTroApiException {
		LandaTroApiException ex = null;
		Chapter c = ApiBase.getApiFactory().newChapter();
		VerseCollection verses = ApiBase.getApiFactory().newVerseCollection();
		try {
			// Each entry has its own code as well as the envelope code.
			int code = json.getInt("code");
			if (ApiBase.isSuccess(code)) {
				JSONObject obj = json.getJSONObject("data");
				JSONObject request = obj.getJSONObject("request");
				JSONArray content = request.optJSONArray("content");
				c.setReference(Reference.unloadJSON(request.getJSONObject("reference")));
				c.setCopyright(obj.getString("copyright"));
				// check for null
				Object next = obj.get("next");
				if (next instanceof JSONObject) {
					c.setNext(Reference.unloadJSON((JSONObject) next));
				}
				// check for null
				Object previous = obj.get("previous");
				if (previous instanceof JSONObject) {
					c.setPrevious(Reference.unloadJSON((JSONObject) previous));
				}
				// if there are verse contents ...
				if (content == null) {
					c.setHtml(request.getString("content"));
				} else {
					c.setVerses(verses);
					for (int i = 0; i < content.length(); i++) {
						JSONObject verse = content.getJSONObject(i);
						Verse v = ApiBase.getApiFactory().newVerse();
						v.setReference(Reference.unloadJSON(verse.getJSONObject("reference")));
						v.setContent(verse.getString("content"));
						verses.addElement(v);
					}
				}
				JSONArray audio = request.optJSONArray("audio");
				if (audio != null && audio.length() > 0) {
					// A missing or empty audio array keeps the empty Vector from construction.
					c.audio = AudioInfo.unloadMany(audio);
				}
				return c;
			}
			// if here, error
			ex = ApiBase.buildReadException(json);
		} catch (Throwable e) {
			ex = new LandaTroApiException(e);
		}
		throw ex;
	}

	public void read(DataInputStream stream) throws IOException {
		// Must read fields in the same order that write writes them.
		audio = (Vector)Serializer.deserialize(stream);
		copyright = (String)Serializer.deserialize(stream);
		html = (String)Serializer.deserialize(stream);
		next = (Reference)Serializer.deserialize(stream);
		previous = (Reference)Serializer.deserialize(stream);
		reference = (Reference)Serializer.deserialize(stream);
		verses = (VerseCollection)Serializer.deserialize(stream);
		versionCode =(String)Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(audio, stream);
		Serializer.serialize(copyright, stream);
		Serializer.serialize(html, stream);
		Serializer.serialize(next, stream);
		Serializer.serialize(previous, stream);
		Serializer.serialize(reference, stream);
		Serializer.serialize(verses, stream);
		Serializer.serialize(versionCode, stream);
	}

	public static class AudioInfo implements Externalizable {
		public final static String FORMAT_MP3_32K = "format_mp3_32k";
		protected int id;
		protected String title;
		protected Hashtable downloadUrls = new Hashtable();

		/**
		 * Get all audio file types and url's for the chapter audio
		 * 
		 * @return {@link Hashtable} possible key values are:<br />
		 *         <ul>
		 *         <li>format_mp3_32k</li>
		 *         </ul>
		 */
		public Hashtable getDownloadUrls() {
			return downloadUrls;
		}

		/**
		 * @param downloadUrls
		 *            the downloadUrls to set
		 */
		public void setDownloadUrls(Hashtable downloadUrls) {
			this.downloadUrls =  downloadUrls;
		}

		/**
		 * @return the id
		 */
		public int getId() {
			return id;
		}

		/**
		 * @param id
		 *            the id to set
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * @return the title
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * @param title
		 *            the title to set
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * Since they can all be read the same way ...
		 * 
		 * @param apiResponse
		 * @return Vector of AudioInfo
		 * @throws JSONException
		 * @throws LandaTroApiException
		 */
		public static Vector unloadResponse(String apiResponse) throws JSONException, LandaTroApiException {
			JSONObject parsed = new JSONObject(apiResponse).getJSONObject("response");
			int code = parsed.getInt("code");
			if (code != 200) {
				throw new LandaTroApiException(code, parsed.getString("data"));
			}
			JSONArray json = parsed.getJSONArray("data");
			return unloadMany(json);
		}

		public static Vector unloadMany(JSONArray array) throws JSONException {
			// Returns an empty Vector for an empty array.
			Vector v = new Vector();
			for (int i = 0; i < array.length(); i++) {
				AudioInfo a = unloadJson(array.getJSONObject(i));
				v.addElement(a);
			}
			return v;
		}
		
		public static AudioInfo unloadJson (JSONObject json) throws JSONException {
			AudioInfo obj = ApiBase.getApiFactory().newAudioInfo();
			obj.id = json.getInt("id");
			obj.title = json.getString("title");

			JSONObject download_urls = json.getJSONObject("download_urls");
			// Keys are audio formats such as FORMAT_MP3_32K, and values are URLs.
			obj.downloadUrls = JsonHelper.toHashtable(download_urls);
			return obj;
		}

		/**
		 * Order must match write: urls, id as a raw int, then title.
		 */
		public void read(DataInputStream stream) throws IOException {
			downloadUrls = (Hashtable)Serializer.deserialize(stream);
			id = stream.readInt();
			title = (String)Serializer.deserialize(stream);
		}

		public void write(DataOutputStream stream) throws IOException {
			Serializer.serialize(downloadUrls, stream);
			stream.writeInt(id);
			Serializer.serialize(title, stream);
		}
	}
}
