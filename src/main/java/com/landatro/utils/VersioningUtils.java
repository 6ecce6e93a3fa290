/*
 * Decides whether a remote dotted version string is at least as new as a local one by comparing
 * numeric parts from the left.
 */
package com.landatro.utils;

import java.util.Vector;

public class VersioningUtils {

	public static boolean compare(String remote, String local) {

		Vector remoteVector = new Vector();
		Vector localVector = new Vector();
		String[] remoteTokens = de.belrovo.polish.util.TextUtil.split(remote, '.');
		for (int i = 0; i < remoteTokens.length; i++) {
			remoteVector.addElement(remoteTokens[i]);
		}
		String[] localTokens = de.belrovo.polish.util.TextUtil.split(local, '.');
		for (int i = 0; i < localTokens.length; i++) {
			localVector.addElement(localTokens[i]);
		}

		// Only the common prefix is compared, so "1.2" against "1.2.1" counts as true.
		int max = Math.min(localVector.size(), remoteVector.size());
		for (int i = 0; i < max; i++) {
			// Each part must be an integer, or this throws NumberFormatException; "1.10" beats
			// "1.9" because 10 > 9 numerically.
			int iRemote = Integer.valueOf((String) remoteVector.elementAt(i));
			int iLocal = Integer.valueOf((String) localVector.elementAt(i));

			if (iRemote < iLocal) {
				return false;
			} else if (iRemote > iLocal) {
				return true;
			} else {
				// local equals remote, so continue
				continue;
			}
		}
		// All compared parts were equal, so equal versions also give true.
		return true;
	}
}
