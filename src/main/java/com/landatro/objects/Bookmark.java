/*
 * Represents a bookmark on a passage as the API returns it: its owner, version and passage, its
 * creation time, and its title, labels and highlight color. unloadJSON maps a bookmark object onto
 * a factory-built instance. It takes osis and human from a nested reference object and the avatar
 * from a nested object, and it delegates the chapter and the reference list to Reference and
 * ReferenceCollection. read and write give it a fixed field order in the Serializer stream format.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class Bookmark
implements Externalizable {
	protected long id;
	protected String version;
	protected String human;
	protected String osis;
	protected Date created;
	protected int userId;
	protected String username;
	protected String userAvatarUrl;
	protected Reference chapter;
	protected ReferenceCollection references;
	protected String labels;
	protected String highlightColor;
	protected String title;

	public Bookmark() {
		
	}
	
	/**
	 * Leaves id at 0 and the user, created and references fields unset.
	 */
	public Bookmark(String version, String osis) {
		this.version = version;
		this.setOsis(osis);
	}
	
	public Bookmark(String version, Reference reference) {
		// Takes the osis from the reference, then keeps that same reference as chapter and its
		// human string as human; a null reference throws NullPointerException.
		this(version, reference.getOsis());
		setChapter(reference);
		setHuman(reference.getHumanString());
	}
	
	public Bookmark(long id, String version, String osis) {
		this.id = id;
		this.version = version;
		this.setOsis(osis);
	}
	
	static public Bookmark unloadJSON(JSONObject json)
		throws JSONException {
		
		// A null argument fails with the same exception type as malformed JSON.
		if (json == null) {
			throw new JSONException("json is null");
		}
		
		Bookmark bookmark = ApiBase.getApiFactory().newBookmark();
		// id is read as a long through JsonHelper, while user_id below is read with getInt and
		// must fit in an int.
		bookmark.id = JsonHelper.getLong(json, "id");
		bookmark.setUserId(json.getInt("user_id"));
		bookmark.setUsername(json.getString("username"));
		JSONObject avatarUrls = json.getJSONObject("user_avatar_url");
		// Only the px_48x48 member of the user_avatar_url object is kept; its other members are
		// ignored.
		bookmark.setUserAvatarUrl(avatarUrls.getString("px_48x48"));
		bookmark.version = JsonHelper.getString(json, "version");
		JSONObject reference = json.getJSONObject("reference");
		// osis and human come from the nested reference object, not the top level;
		// reference_chapter and references are separate members parsed by their own classes.
		bookmark.setOsis(JsonHelper.getString(reference, "osis"));
		bookmark.setHuman(JsonHelper.getString(reference, "human"));
		bookmark.setChapter(Reference.unloadJSON(json.getJSONObject("reference_chapter")));
		bookmark.setReferences(ReferenceCollection.unloadJSON(json.getJSONArray("references")));
		bookmark.created = JsonHelper.getDate(json, "created");
		bookmark.setTitle(JsonHelper.getString(json, "title", null));
		bookmark.setLabels(JsonHelper.getString(json, "labels", null));
		bookmark.setHighlightColor(JsonHelper.getString(json, "highlight_color", null));
		return bookmark;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the human
	 */
	public String getHuman() {
		return human;
	}

	/**
	 * @param human the human to set
	 */
	public void setHuman(String human) {
		this.human = human;
	}

	/**
	 * @return the osis
	 */
	public String getOsis() {
		return osis;
	}

	/**
	 * @param osis the osis to set
	 */
	public void setOsis(String osis) {
		this.osis = osis;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @param created the created to set
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return the userAvatarUrl
	 */
	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	/**
	 * @param userAvatarUrl the userAvatarUrl to set
	 */
	public void setUserAvatarUrl(String userAvatarUrl) {
		this.userAvatarUrl = userAvatarUrl;
	}

	/**
	 * @return the chapter
	 */
	public Reference getChapter() {
		return chapter;
	}

	/**
	 * @param chapter the chapter to set
	 */
	public void setChapter(Reference chapter) {
		this.chapter = chapter;
	}

	/**
	 * @return the references
	 */
	public ReferenceCollection getReferences() {
		return references;
	}

	/**
	 * @param references the references to set
	 */
	public void setReferences(ReferenceCollection references) {
		this.references = references;
	}

	/**
	 * @return the labels
	 */
	public String getLabels() {
		return labels;
	}

	/**
	 * @param labels the labels to set
	 */
	public void setLabels(String labels) {
		this.labels = labels;
	}

	/**
	 * @return the highlightColor
	 */
	public String getHighlightColor() {
		return highlightColor;
	}

	/**
	 * @param highlightColor the highlightColor to set
	 */
	public void setHighlightColor(String highlightColor) {
		this.highlightColor = highlightColor;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void read(DataInputStream stream) throws IOException {
        // Fields are read in alphabetical order of their names, from chapter through version.
        // write must emit them in exactly this order, and adding a field means changing both
        // methods and no longer reading older streams correctly.
        chapter = (Reference) Serializer.deserialize(stream);
        created = (Date) Serializer.deserialize(stream);
        highlightColor = (String) Serializer.deserialize(stream);
        human = (String) Serializer.deserialize(stream);
        id = stream.readLong();
        labels = (String) Serializer.deserialize(stream);
        osis = (String) Serializer.deserialize(stream);
        references = (ReferenceCollection) Serializer.deserialize(stream);
        title = (String) Serializer.deserialize(stream);
        userAvatarUrl = (String) Serializer.deserialize(stream);
        userId = stream.readInt();
        username = (String) Serializer.deserialize(stream);
        version = (String) Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(chapter, stream);
		Serializer.serialize(created, stream);
		Serializer.serialize(highlightColor, stream);
		Serializer.serialize(human, stream);
		// id and userId go out as primitives of 8 and 4 bytes; every other field goes through
		// Serializer as an object.
		stream.writeLong(id);
		Serializer.serialize(labels, stream);
		Serializer.serialize(osis, stream);
		Serializer.serialize(references, stream);
		Serializer.serialize(title, stream);
		Serializer.serialize(userAvatarUrl, stream);
		stream.writeInt(userId);
		Serializer.serialize(username, stream);
		Serializer.serialize(version, stream);
	}

}
