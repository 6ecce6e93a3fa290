/*
 * Holds one highlight record (id, owner, color, Reference, version, creation date, and optional
 * links to a bookmark or a note) and builds it from a server JSON object. unloadJSON gets its
 * instance from the factory returned by ApiBase.getApiFactory() rather than a constructor, then
 * fills every field through the setters, so a factory-supplied subclass receives the same values.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import java.util.Date;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class Highlight {
	protected long id;
	protected long userId;
	protected String color;
	protected Reference reference;
	protected String version;
	/**
	 * Zero means no linked bookmark; isBookmarkHighlight counts only positive ids as a link.
	 */
	protected long bookmarkId = 0;
	/**
	 * Zero means no linked note, matching the default unloadJSON uses when note_id is absent.
	 */
	protected long noteId = 0;
	protected Date created;
	
	public Highlight(){}
	public Highlight(Reference ref, String ver, String color){
		this.setReference(ref);
		this.setVersion(ver);
		this.setColor(color);
	}
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}

	public Reference getReference() {
		return reference;
	}
	public void setReference(Reference reference) {
		this.reference = reference;
	}

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}

	public long getBookmarkId() {
		return bookmarkId;
	}
	public void setBookmarkId(long bookmarkId) {
		this.bookmarkId = bookmarkId;
	}
	public long getNoteId() {
		return noteId;
	}
	public void setNoteId(long noteId) {
		this.noteId = noteId;
	}

	
	public Date getCreated() {
		return created;
	}
	public void setCreated(Date created) {
		this.created = created;
	
	}

	public boolean isBookmarkHighlight(){
		return this.bookmarkId > 0;
	}
	
	public boolean isNoteHighlight(){
		return this.noteId > 0;
	}
	
	public static Highlight unloadJSON(JSONObject jhl) throws JSONException{
		Highlight hl = ApiBase.getApiFactory().newHighlight();
		
		hl.setId(JsonHelper.getLong(jhl,"id", 0));
		hl.setUserId(JsonHelper.getLong(jhl,"user_id", 0));
		hl.setColor(JsonHelper.getString(jhl,"color"));
		// Numeric keys fall back to 0 through JsonHelper.getLong, but reference is read with
		// getJSONObject, so a highlight without a reference object raises JSONException to the
		// caller.
		JSONObject refJson = jhl.getJSONObject("reference");
		hl.setReference(Reference.unloadJSON(refJson));
		hl.setVersion(JsonHelper.getString(jhl,"version"));
		hl.setCreated(JsonHelper.getDate(jhl,"created_dt"));
		// With 0 as the default for both ids, {"note_id":42} gives isNoteHighlight true and
		// isBookmarkHighlight false.
		hl.setBookmarkId(JsonHelper.getLong(jhl,"bookmark_id", 0));
		hl.setNoteId(JsonHelper.getLong(jhl,"note_id", 0));
		
		return hl;
	}
}
