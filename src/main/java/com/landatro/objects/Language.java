/*
 * Pairs an ISO language code with a display name and offers a shared English instance. It writes
 * and reads both strings through Serializer so that a Language can be stored and restored as an
 * Externalizable.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.StringHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Language implements Externalizable{
	protected String iso;
	protected String human;
	/**
	 * Built through the factory during class initialization, so ApiBase must be able to hand out
	 * its factory by the time Language is first loaded.
	 */
	public static final Language English = ApiBase.getApiFactory().newLanguage("en","English");
	
	public Language(){}
	
	public Language(String iso, String human){
		this.iso = iso;
		this.human = human;
	}
	
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	
	public String getHuman() {
		return human;
	}
	public void setHuman(String human) {
		this.human = human;
	}
	
	/**
	 * Only the codes ar, he and yi count as right-to-left, and the comparison is case-sensitive,
	 * unlike equals.
	 */
	public boolean isRightToLeft(){
		return	this.iso.equals("ar") ||
				this.iso.equals("he") ||
				this.iso.equals("yi");
	}
	
	/**
	 * Compares the iso code alone and ignores case, so en/English and EN/Anglais are equal.
	 */
	public boolean equals(Language lang){
		return StringHelper.equalsIgnoreCase(this.iso,lang.iso);
	}
	
	
	/**
	 * Must read in the same order that write stores the fields: display name first, then code.
	 */
	public void read(DataInputStream in) throws IOException {
		this.human = (String)Serializer.deserialize(in);
		this.iso = (String)Serializer.deserialize(in);
	}

	public void write(DataOutputStream out) throws IOException {
		Serializer.serialize(this.human, out);
		Serializer.serialize(this.iso, out);
	}
}
