/*
 * Models an OSIS-style Bible reference such as Gen.1.1-3 as a book code, a chapter and an optional
 * verse range, plus a human-readable book name for display. setOsis splits strings with the parse
 * helpers, and the static toString overloads rebuild them, so both must agree on the dot and dash
 * layout. A startVerse of 0 means the whole chapter. An endVerse of 0 means a single verse, which
 * getEndVerse hides by returning startVerse. read and write store the fields in one fixed order.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.StringHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Osis reference, i.e. Gen.1.1-3
 */
public class Reference implements Externalizable {
	
	protected String book;
	protected String humanBook;
	protected int chapter;
	protected int startVerse = 0;
	protected int endVerse = 0;
	
	public Reference() {}
	
	public Reference(String osis,String humanBook) {
		setOsis(osis);
		this.humanBook = humanBook;
	}
	
	public Reference(String book,int chapter,String humanBook) {
		this.book = book;
		this.chapter = chapter;
		this.humanBook = humanBook;
	}
	
	public Reference(String book, int chapter, int verse,String humanBook) {
		this(book,chapter,humanBook);
		setVerse(verse);
	}
	
	public Reference(String book, int chapter, int startVerse, int endVerse,String humanBook) {
		this(book,chapter,humanBook);
		setVerseRange(startVerse,endVerse);
	}
	
	public String getOsis() {
		return Reference.toString(this);
	}
	
	public String getBookChapterOsis() {
		return Reference.toString(this.book, this.chapter);
	}
	
	/**
	 * Trace for "Gen.1.1-3": book "Gen", chapter 1, startVerse 1, endVerse 3. For "Gen.1" both
	 * verse parts come out as 0.
	 */
	public void setOsis(String osis) {
		this.book = parseBook(osis);
		this.chapter = parseChapter(osis);
		this.startVerse = parseStartVerse(osis);
		this.endVerse = parseEndVerse(osis);
	}
	
	/**
	 * Assumes human string passed to constructor of reference.
	 */
	public String getHumanString() {
		// Example: humanBook "Proverbs", chapter 20 and verses 1 to 3 give "Proverbs 20:1-3". An
		// endVerse equal to or below startVerse falls through to the single-verse form.
		if (this.endVerse > this.startVerse) {
			return this.humanBook + " " + this.chapter + ":" + this.startVerse + "-" + this.endVerse;
		}
		else if (this.startVerse > 0) {
			return this.humanBook + " " + this.chapter + ":" + this.startVerse;
		}
		else {
			return this.humanBook + " " + this.chapter;
		}
	}
	
	public void setHumanBook(String human){
		this.humanBook = human;
	}
	
	public String getHumanBook(){
		return this.humanBook;
	}
	
	public int getChapter() {
		return this.chapter;
	}
	
	public void setChapter(int value) {
		this.chapter = value;
	}
	
	public int getStartVerse() {
		return this.startVerse;
	}
	
	/**
	 * Get the book.
	 */
	public String getBookOsis() {
		return this.book;
	}
	
	/**
	 * Set the book.
	 * @param book
	 */
	public void setBook(String book) {
		this.book = book;
	}
	
	
	public int getEndVerse() {
		if (this.endVerse == 0) {
			return this.startVerse;
		}
		else {
			return this.endVerse;
		}
	}

	/**
	 * Set a single verse.
	 * @param value
	 */
	public void setVerse(int value) {
		this.startVerse = value;
		this.endVerse = 0;
	}

	
	/**
	 * Whether this object represents a particular verse or group of verses. If this method
	 * returns false then the object represents the whole chapter.
	 */
	public boolean hasVerse() {
		return this.startVerse > 0;
	}
	
	/**
	 * Set a range of verses. Use same value twice to set a single verse.
	 * @param startVerse
	 * @param endVerse
	 */
	public void setVerseRange(int startVerse, int endVerse) {
		this.startVerse = startVerse;
		this.endVerse = endVerse;
	}
	
	/**
	 * Unmarshall from json.
	 * @param json
	 */
	public static Reference unloadJSON(JSONObject json)  
	{
		try
		{
			// Accepts either the reference object itself or a wrapper that nests it under
			// "reference".
			if (json.has("reference")) {
				json = json.getJSONObject("reference");
			}
			
			String osis = json.getString("osis");
			
			String humanFull = json.getString("human");
			// Everything before the last space is the book, so "1 John 4:8" yields "1 John". The
			// string must contain a space: otherwise lastSpace is -1, and substring throws an
			// exception that the JSONException handler does not catch.
			int lastSpace = humanFull.lastIndexOf(' ');
			String humanBook = humanFull.substring(0, lastSpace);
			
			return ApiBase.getApiFactory().newReference(osis,humanBook);
		}
		catch(JSONException e) {
			ApiBase.getDebugHelper().logError("Reference: could not unload json", e);
			return null;
		}
	}
	
	protected boolean hasVerse(String osis) {
		int count = 0;
		int idx = -1;
		// Counts dots: "Gen.1" has one, so it has no verse, while "Gen.1.1-3" has two.
		while ((idx = osis.indexOf('.', idx+1)) >= 0) {
			count++;
		}
		
		return count == 2;
	}
	
	protected int parseStartVerse(String osis) {
		if (!hasVerse(osis)) {
			return 0;
		}
		
		int lastIdx = osis.lastIndexOf('-');
		if (lastIdx < 0) {
			lastIdx = osis.length();
		}
		
		// Takes the text between the last dot and the dash, or the end of the string when there is
		// no dash; "Prov.20.1" gives 1.
		return Integer.parseInt(osis.substring(osis.lastIndexOf('.')+1, lastIdx));
	}
	
	
	/**
	 * The dash alone decides whether there is a range, so "Gen.1.4" returns 0.
	 */
	protected int parseEndVerse(String osis) {
		int lastIdx = osis.lastIndexOf('-');
		if (lastIdx < 0) {
			return 0;
		}
		
		return Integer.parseInt(osis.substring(lastIdx+1, osis.length()));
	}
	
	protected String parseBook(String osis) {
		int index = osis.indexOf('.');
		if (index < 0) {
			return osis;
		}
		
		return osis.substring(0, index);
	}
	
	protected int parseChapter(String osis) {
		int index = osis.indexOf('.');
		if (index < 0) {
			return 0;
		}
		
		int lastIdx = osis.lastIndexOf('.');
		
		// With one dot the chapter runs to the end of the string, as in "Gen.1". With two dots it
		// sits between them.
		if (index == lastIdx) {
			return Integer.parseInt(osis.substring(index + 1));
		}
		else {
			return Integer.parseInt(osis.substring(index + 1, lastIdx));
		}
	}
	
	public Object clone() {
		Reference reference = ApiBase.getApiFactory().newReference();
		reference.book = this.book;
		reference.chapter = this.chapter;
		reference.startVerse = this.startVerse;
		reference.endVerse = this.endVerse;
		reference.humanBook = this.humanBook;
		return reference;
	}
	
	public static String toString(Reference r) {
        return Reference.toString(r.book, r.chapter, r.startVerse, r.endVerse);
	}
	
	/**
	 * Beware that this is the osis chapter and not the index!
	 * @param book
	 * @param chapter
	 */
	public static String toString(String book, int chapter) {
		return Reference.toString(book, chapter, 0, 0);
	}
	
	public static String toString(String book, int chapter, int verse) {
		return Reference.toString(book, chapter, verse, 0);
	}
	
	public static String toString(String book, int chapter, int startVerse, int endVerse) {
		StringBuffer sb = new StringBuffer();
		sb.append(book);
		sb.append('.');
		sb.append(chapter);
		
		if (startVerse > 0) {
			sb.append('.');
			sb.append(startVerse);
			
			// Only a real range is printed, so setVerseRange(5, 5) yields "Gen.1.5".
			if (endVerse > startVerse) {
				sb.append('-');
				sb.append(endVerse);
			}
		}
		
		return sb.toString();
	}
	
	public boolean contains(Reference reference)
	{
		// A whole-chapter reference (startVerse 0) contains every reference in its book and
		// chapter. Otherwise the other range must lie inside this one: Gen.1.1-3 contains Gen.1.2
		// but not Gen.1.2-5. Book codes are compared without regard to case.
		return StringHelper.equalsIgnoreCase(this.getBookOsis(), reference.getBookOsis())
				&& this.getChapter() == reference.getChapter()
				&& (this.getStartVerse() == 0 || (this.getStartVerse() <= reference.getStartVerse() && this.getEndVerse() >= reference.getEndVerse()));
	}
	

	// serializable
	public void read(DataInputStream stream) throws IOException {
		// The field order must match write exactly: book, chapter, endVerse, humanBook,
		// startVerse. Reordering either side makes previously stored data read back into the wrong
		// fields.
		this.book = (String) Serializer.deserialize(stream);
	    this.chapter = stream.readInt();
	    this.endVerse = stream.readInt();
	    this.humanBook = (String) Serializer.deserialize(stream);
	    this.startVerse  = stream.readInt();
	}

	// serializable
	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(this.book, stream);
		stream.writeInt(this.chapter);
		stream.writeInt(this.endVerse);
		Serializer.serialize(this.humanBook, stream);
		stream.writeInt(this.startVerse);
	}

}
