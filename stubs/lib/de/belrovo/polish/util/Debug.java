// Stand-in for the de.belrovo.polish library: log lines on System.out, written for this project.
package de.belrovo.polish.util;

public final class Debug {

	private Debug() {
	}

	public static void debug(String level, String className, int line, Object message) {
		System.out.println("[" + level + "] " + className + ":" + line + " " + message);
		if (message instanceof Throwable) {
			((Throwable) message).printStackTrace();
		}
	}

	public static void debug(String level, String className, int line, Object message, Object value) {
		debug(level, className, line, "" + message + value);
		if (value instanceof Throwable) {
			((Throwable) value).printStackTrace();
		}
	}

	/** Called when the app ends: flushes the log. */
	public static void exit() {
		System.out.flush();
	}
}
