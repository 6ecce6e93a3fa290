/*
 * Stand-in for org.json.me.JSONException of the Java ME JSON library, written for this project.
 * A checked exception, as the J2ME callers expect; org.json's unchecked exception is mapped onto it.
 */
package org.json.me;

public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}
}
