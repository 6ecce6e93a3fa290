package com.landatro.objects;

import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BibleSearchResultItem
	extends Verse {
	
	protected String version;
	protected String copyright;
	protected String highlight;
	
	public BibleSearchResultItem() {
		super();
	}
	
	public void unloadJSON(JSONObject obj) throws JSONException {
		// The Verse fields are filled first, and the three extra keys are required, so a missing
		// one throws JSONException after the Verse part is already set.
		super.unloadJSON(obj);
		setVersion(obj.getString("version"));
		setCopyright(obj.getString("copyright"));
		setHighlight(obj.getString("highlight"));
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param copyright the copyright to set
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 * @return the copyright
	 */
	public String getCopyright() {
		return copyright;
	}

	/**
	 * @param highlight the highlight to set
	 */
	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	/**
	 * @return the highlight
	 */
	public String getHighlight() {
		return highlight;
	}
	
	public void read(DataInputStream stream) throws IOException {
    	super.read(stream);
        copyright = (String) Serializer.deserialize(stream);
        highlight = (String) Serializer.deserialize(stream);
        version = (String) Serializer.deserialize(stream);
	}
	
	public void write(DataOutputStream stream) throws IOException {
		super.write(stream);
		Serializer.serialize(copyright, stream);
		Serializer.serialize(highlight, stream);
		Serializer.serialize(version, stream);
	}
}
