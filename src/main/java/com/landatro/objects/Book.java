/*
 * Describes one book of a Bible version: its abbreviation, display name, chapter count, number,
 * audio flag and an optional list of Integer values from a verses array. unloadJson builds one
 * from an API object. read and write persist it in the Serializer stream format, and read must
 * consume the fields in the same order that write produced them.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class Book
implements Externalizable {
	protected int number;
	protected String abbreviation;
	protected String human;
	protected int chapters;
	/**
	 * Holds Integer wrappers, one per entry of the JSON verses array; it starts empty and stays
	 * empty when that array is absent.
	 */
	protected Vector verses = new Vector();
	protected boolean audio;
		
	public Book() {
		
	}
	
	public Book(String abbreviation, String human, int chapters, int number) {
		this.abbreviation = abbreviation;
		this.human = human;
		this.chapters = chapters;
		this.number = number;
	}
	
	public String toString() {
		// Returns the display name, or null when none has been set.
		return human;
	}
	
	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
	/**
	 * @param number the number to set
	 */
	public void setNumber(int number) {
		this.number = number;
	}
	/**
	 * @return the abbreviation
	 */
	public String getAbbreviation() {
		return abbreviation;
	}
	/**
	 * @param abbreviation the abbreviation to set
	 */
	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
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
	 * @return the chapters
	 */
	public int getChapters() {
		return chapters;
	}
	/**
	 * @param chapters the chapters to set
	 */
	public void setChapters(int chapters) {
		this.chapters = chapters;
	}
	
	public Vector getVerses() {
		return verses;
	}
	
	public void setVerses(Vector verses) {
		this.verses = verses;
	}
	
	public boolean isAudio() {
		return audio;
	}
	
	public void setAudio(boolean audio) {
		this.audio = audio;
	}
	
	static public Book unloadJson(JSONObject obj) throws JSONException {
		Book b = ApiBase.getApiFactory().newBook();
		// The abbreviation comes from the osis key, and BookCollection indexes books by this value
		// in lowercase.
		b.setAbbreviation(obj.getString("osis"));
		b.setChapters(obj.getInt("chapters"));
		b.setHuman(obj.getString("human"));
		b.setNumber(obj.getInt("number"));
		b.setAudio(obj.getBoolean("audio"));
		try {
			JSONArray jVerses = obj.getJSONArray("verses");
			int count = jVerses.length();
			for (int i = 0; i < count; i++) {
				// Each value is wrapped because the Vector stores objects. A non-numeric entry
				// throws JSONException, which the catch below also swallows, so the values read
				// before it are kept and the rest are dropped.
				b.verses.addElement(new Integer(jVerses.getInt(i)));
			}
		} catch (JSONException e) {
			// the verses array is optional
		}
		return b;
	}

	public void read(DataInputStream stream) throws IOException {
        abbreviation = (String) Serializer.deserialize(stream);
        // The order is abbreviation, audio, chapters, human, number, verses, and it must match
        // write exactly.
        audio = stream.readBoolean();
        chapters = stream.readInt();
        human = (String) Serializer.deserialize(stream);
        number = stream.readInt();
        verses = (Vector) Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(this.abbreviation, stream);
		stream.writeBoolean(this.audio);
		stream.writeInt(this.chapters);
		Serializer.serialize(this.human, stream);
		stream.writeInt(this.number);
    	Serializer.serialize(this.verses, stream);
	}
}
