package com.landatro.application.events.core;

import com.landatro.application.events.CONTEXTS;

/**
 * An immutable event: its id (EVENTS), the context it was raised in (CONTEXTS) and an optional
 * payload. Events are queued again later, so they never change. equals stays identity, since
 * queues remove events with Vector.removeElement.
 */
public class Event {
	private final int type;
	private final int context;
	private final Object payload;

	public Event(int type) {
		this(type, CONTEXTS.UNDEFINED, null);
	}

	public Event(int type, Object payload) {
		this(type, CONTEXTS.UNDEFINED, payload);
	}

	/**
	 * Only the reference to the payload is final. It is stored as given, so a mutable payload can
	 * still change after the event is queued.
	 */
	public Event(int type, int context, Object payload) {
		this.type = type;
		this.context = context;
		this.payload = payload;
	}

	public int getType() {
		return type;
	}

	public int getContext() {
		return context;
	}

	public Object getPayload() {
		return payload;
	}
}
