package com.landatro.application.events;

/**
 * Plain int constants used as event contexts. Values are not contiguous, since nothing uses 3, and
 * UNDEFINED (-1) marks an event queued without a context.
 */
public class CONTEXTS {
	/**
	 * The UNDEFINED event context enum value (-1).
	 */
	public static final int 
	UNDEFINED                  = -1,
	/**
	 * The CONTEXT_READER event context enum value (0).
	 */
	CONTEXT_READER             = 0,
	/**
	 * The CONTEXT_MY_NOTES event context enum value (1).
	 */
	CONTEXT_MY_NOTES           = 1,
	/**
	 * The CONTEXT_REFERENCE_NOTES event context enum value (2).
	 */
	CONTEXT_REFERENCE_NOTES    = 2,
	/**
	 * The CONTEXT_VIEWING_PLAN_REFERENCE event context enum value (4).
	 */
	CONTEXT_VIEWING_PLAN_REFERENCE = 4,
	/**
	 * The CONTEXT_BOOKMARKS event context enum value (5).
	 */
	CONTEXT_BOOKMARKS          = 5;
}
