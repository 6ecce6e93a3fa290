package com.landatro.apiextension.objects;

/**
 * Base of the notifications the J2ME client acts on; subclasses set their type, e.g. "upgrade".
 */
public abstract class J2MENotification {
	protected String type;

	/**
	 * Only subclasses set the type, and the type string is what tells the notifications apart.
	 */
	protected void setType(String type) {
		this.type = type;
	}
}
