// Stand-in for the de.belrovo.polish content library: a failed load, store or sweep. Written for this project.
package de.belrovo.polish.content;

public class ContentException extends Exception {

	public ContentException(String message) {
		super(message);
	}
}
