package com.landatro.application.global;

import com.flurry.javame.FlurryAgent;
import com.landatro.ApiBase;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.events.core.Event;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.Reference;
import com.landatro.objects.User;

import de.belrovo.polish.util.ArrayList;
import de.belrovo.polish.util.Debug;
import de.belrovo.polish.util.Locale;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * Holds all persisted settings in one static array indexed by the KEY_ constants; every setOption
 * call queues the whole array for storage, not just the changed slot.
 */
public class OPTIONS
{
	// STORAGE INDEX CONSTANT
	public final static String PERSISTENCE_KEY = "options://";

	// FALLBACK LOCALE: USUALLY INBUILT LANGUAGE
	public final static String FALLBACK_LOCALE = "en";

	// defines storage variable
	public static Object[] options = new Object[30];

	// KEY CONSTANTS >
	public final static int KEY_FONT_SIZE = 0;
	/**
	 * Slot holds an Object[3] of username, password and user; getUser reads index 2, so the array
	 * must keep that length and order.
	 */
	public final static int KEY_USERNAME_PASSWORD_USER = 1; // array: username,password,user
	public final static int KEY_SHOW_LOGIN_FORM_AT_STARTUP = 2;
	public final static int KEY_LAST_READER_BOOKMARK = 3;
	public final static int KEY_LOW_LIGHT = 4;
	public final static int KEY_LANGUAGE = 5;
	public final static int KEY_BOOKMARKS = 6;
	public final static int KEY_UNIQUE_ID = 7;
	public final static int KEY_DO_NOT_SHOW_AGAIN = 8;

	// CONSTANTS
	public final static int FONT_SIZE_SMALL = 1;
	/**
	 * Font sizes are small integers, boxed as Integer when stored under KEY_FONT_SIZE; defaults
	 * use FONT_SIZE_MEDIUM.
	 */
	public final static int FONT_SIZE_MEDIUM = 2;
	public final static int FONT_SIZE_LARGE = 3;

	// stores an option and saves all options
	public static void setOption(int option, Object value)
	{
		// is that the reader bookmark? if so, check if version has changed..
		if (option == KEY_LAST_READER_BOOKMARK)
		{
			// get previous bookmark and check if the version has changed
			Bookmark newBookmark = (Bookmark)value;
			// Must read the old bookmark before the slot is overwritten below, otherwise the
			// version comparison would always see the new value.
			Bookmark oldBookmark = (Bookmark)OPTIONS.getOption(KEY_LAST_READER_BOOKMARK);
			// On the very first bookmark there is no previous one, so the switch is reported with
			// "none" as the old version.
			if (oldBookmark == null || !newBookmark.getVersion().equals(oldBookmark.getVersion())) {
				// version has changed - report it
				String newvers = newBookmark.getVersion();
				String oldvers = "none";
				if (oldBookmark != null) oldvers = oldBookmark.getVersion();
				// Analytics failures are caught and only logged, so storing the option is never
				// blocked by reporting.
				try {
					// log to system as well
					Debug.debug("debug", "com.landatro.application.global.OPTIONS", 77, "Switched bible versions: " + oldvers + " -> ", newvers);
					// and finally tell the analytics engine
					Hashtable params = new Hashtable();
					params.put("from", oldvers); params.put("to", newvers);
					FlurryAgent.onEvent("SwitchBibleVersions", params);
				} catch(Throwable t) {
					Debug.debug("debug", "com.landatro.application.global.OPTIONS", 85, t.getMessage());
				}
			}
		}
		// go ahead and store preferences
		OPTIONS.options[option] = value;
		// Saves on every single set, so load() with defaults queues one save per default it
		// writes.
		OPTIONS.save();
	}

	public static Object getOption(int option)
	{
		return OPTIONS.options[option];
	}

	/**
	 * A non-null array replaces the storage outright; it is not merged with defaults, so keys
	 * missing from an older stored array stay null.
	 */
	public static void load(Object[] vals)
	{
		if (vals != null)
		{
			// we've stored previous settings
			OPTIONS.options = vals;
		}
		else
		{
			// initialize default settings
			OPTIONS.setOption(OPTIONS.KEY_FONT_SIZE,new Integer(OPTIONS.FONT_SIZE_MEDIUM));
			OPTIONS.setOption(OPTIONS.KEY_USERNAME_PASSWORD_USER,new Object[]{null,null,null});
			OPTIONS.setOption(OPTIONS.KEY_LOW_LIGHT,Boolean.FALSE);
			OPTIONS.setOption(OPTIONS.KEY_SHOW_LOGIN_FORM_AT_STARTUP,Boolean.TRUE);
			// Writes KEY_LANGUAGE and KEY_LAST_READER_BOOKMARK; the bookmark write goes through
			// setOption, so a first run reports a switch from "none".
			setLanguageAndBibleDefaults(); // for KEY_LANGUAGE and KEY_LAST_READER_BOOKMARK
			BookmarkCollection b = new BookmarkCollection();
			b.setTotal(1);
			OPTIONS.setOption(OPTIONS.KEY_BOOKMARKS,b);

			// sets a new small id counter starting from 1
			OPTIONS.setOption(OPTIONS.KEY_UNIQUE_ID,new Integer(1));

			// note that KEY_DO_NOT_SHOW_AGAIN is an ArrayList instance (unlike primitives like Object[] etc.)
			OPTIONS.setOption(OPTIONS.KEY_DO_NOT_SHOW_AGAIN,new ArrayList());
		}
	}

	/**
	 * Returns the current counter and stores the next one, so the first call after defaults
	 * returns 1 and leaves 2 stored.
	 */
	public static int getNextUniqueID()
	{
		// get option and write iterated value
		Integer id = (Integer)OPTIONS.getOption(OPTIONS.KEY_UNIQUE_ID);
		int nid = id.intValue();
		OPTIONS.setOption(OPTIONS.KEY_UNIQUE_ID,new Integer(nid + 1));
		// and return id
		return nid;
	}

	public static String getLanguage()
	{
		return (String)OPTIONS.options[OPTIONS.KEY_LANGUAGE];
	}

	/**
	 * Returns the low light mode status.
	 * @return <code>true</code> once the low light mode has been enabled by the user.
	 */
	public static boolean isLowLightMode()
	{
		// A missing value counts as off rather than failing.
		Boolean status = (Boolean)OPTIONS.options[OPTIONS.KEY_LOW_LIGHT];
		return status == null ? false : status.booleanValue();
	}
	public static void save()
	{
		// PERSISTENTCE_STORE_OBJECT: store object event
		EVENT_SYSTEM.queueEvent(EVENTS.PERSISTENTCE_STORE_OBJECT,new Object[]{OPTIONS.PERSISTENCE_KEY,options});
	}

	public static boolean isLoggedIn() {
		// Depends on KEY_USERNAME_PASSWORD_USER holding an array; getUser casts it without a null
		// check.
		return OPTIONS.getUser() != null;
	}

	public static User getUser() {
		// user info on file?
		Object[] userInfo = (Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER);
		return (User)userInfo[2]; // user instance
	}
	
	/**
	 * Returns true only when a user is already present; otherwise it queues a login dialog
	 * carrying returnEvent for later and returns false.
	 */
	public static boolean handleLogin(Event returnEvent) {
		// nobody is logged in
		if (OPTIONS.getUser() == null) {
			// queue a login dialog event
			Event e = new Event(EVENTS.SHOW_LOGIN_FORM,returnEvent);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_ALERT,new Object[]{Locale.get(142),Locale.get(150),e});
		} else {
			// user is already logged in
			return true;
		}
		return false;
	}
	
	/**
	 * Sets default language and bible options based on the current locale.
	 */
	public static void setLanguageAndBibleDefaults()
	{
		// first of all, determine current locale used
		String locale = getLanguageFileForCurrentLocale();
		setLanguageAndBibleDefaults(locale);
	}
	
	/**
	 * A locale with no entry in the table yields a null version in the default bookmark, since
	 * only the listed codes map to a version.
	 */
	public static void setLanguageAndBibleDefaults(String locale) {
		// set language accordingly
		OPTIONS.setOption(OPTIONS.KEY_LANGUAGE,locale);
		// new default bible logic; use different versions depending on the language
		String versionToUse = null;
		Hashtable langChoices = new Hashtable();
		// Region-specific keys such as "zh_CN" only match if the locale passed in keeps its full
		// form; a two-letter fallback "zh" finds no version.
		langChoices.put("de", "delut"); langChoices.put("fi", "finpr"); langChoices.put("hu", "kar"); langChoices.put("id", "idbar");
		langChoices.put("it", "itriv"); langChoices.put("ja", "ja1955"); langChoices.put("ko", "korvb"); langChoices.put("nl", "sv1750");
		langChoices.put("pt", "aa"); langChoices.put("ru", "rursv"); langChoices.put("sv", "sven"); langChoices.put("vi", "vi1934");
		langChoices.put("zh_CN", "cuvs"); langChoices.put("zh_TW", "cuv"); langChoices.put("en", "kjv"); langChoices.put("ro", "vdc");
		langChoices.put("es", "rvr60"); versionToUse = (String)langChoices.get(locale); // get version		
		// set up default bible reference (Genesis 1)
		Reference r = new Reference("Gen", 1, "Genesis");
		// create a new bible bookmark (based on version and default reference) and store it as last visited view
		Bookmark b = new Bookmark(versionToUse, r);

		// Goes through setOption, so this also triggers the version-switch report and a save.
		OPTIONS.setOption(OPTIONS.KEY_LAST_READER_BOOKMARK,b);
		// finally, make sure the API is in sync
		ApiBase.setLocale(locale);
	}
	
	/**
	 * 1: determines the language shortcode for the current phone locale AND
	 * 2: checks if language pack is available, if not, it will return a pre-defined
	 * fallback language code so GUI operation still works fine using english
	 * 
	 * This function will not go directly for the phone locale, but rather look if a
	 * corresponding ".loc" can be found in the local app directory, first for the full
	 * locale and then for its first two characters.
	 * 
	 * @return a string representing the language extracted from a ".loc"
	 * file within the application directory
	 */
	public static String getLanguageFileForCurrentLocale() {
		// Example: locale "de-DE" tries "/de-DE.loc", then "/de.loc" returning "de"; if neither
		// exists, "en" is returned.
		try {
			// get locale property and use fallback value if not available
			String locale = System.getProperty("microedition.locale");
			String loc = null; String res = null;
			// check if the application has locale file available
			InputStream strm = null;
			if (locale != null) {
				loc = "/" + locale + ".loc";
				strm = loc.getClass().getResourceAsStream(loc);
				res = locale;
				// Only locales longer than two characters get the shortened retry; a two-letter
				// locale has nothing to trim.
				if (strm == null && locale.length() > 2) {
					// if the proper locale can't be located fall back to only two characters
					loc = "/" + locale.substring(0,2) + ".loc"; // substring trims it down to two characters
					strm = loc.getClass().getResourceAsStream(loc);
					res = locale.substring(0,2);
				}
			}
			// the file is only looked for, not read
			if (strm != null) {
				strm.close();
			}
			return strm == null ? OPTIONS.FALLBACK_LOCALE : res;
		} catch (Exception ex) {
			// whatever gets thrown, just return the fallback
			return OPTIONS.FALLBACK_LOCALE;
		}
	}

	/**
	 * Returns the application version.
	 * @return the application version string
	 */
	public static String getAppVersion() {
		return "1.0.3.2239";
	}

	/**
	 * Returns the application iteration.
	 * @return the application iteration
	 */
	public static Integer getAppIteration() {
		return new Integer(1);
	}

	/**
	 * Assumes KEY_DO_NOT_SHOW_AGAIN has been initialized to an ArrayList; load() with defaults
	 * does this.
	 */
	public static boolean getDoNotShowAgainStatus(String ID) {
		// get key
		ArrayList al = (ArrayList)OPTIONS.options[OPTIONS.KEY_DO_NOT_SHOW_AGAIN];
		// check if this exists in records - if so: don't show, else show
		return al.indexOf(ID) != -1;
	}

	public static void setDoNotShowAgainStatus(String ID, boolean status) {
		ArrayList al = (ArrayList)OPTIONS.options[OPTIONS.KEY_DO_NOT_SHOW_AGAIN];
		// Removing first keeps each ID in the list at most once, however often it is set.
		if (status == true) {
			// do not show again: put into options array if not yet there
			al.remove(ID); // make sure the ID is not YET there
			al.add(ID);
		} else {
			// remove if exists
			al.remove(ID);
		}
		// The list is changed in place, so the save is what queues the change for storage.
		OPTIONS.save(); // make sure we save the new array back into the options!
	}

}
