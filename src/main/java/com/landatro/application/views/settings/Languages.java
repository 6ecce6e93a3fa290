package com.landatro.application.views.settings;

/**
 * Locale mappings and helper utilities.
 * 
 */
public class Languages {

	/**
	 * Mapping of available languages.
	 * 
	 * Format:
	 * <ul>
	 * <li>Language name</li>
	 * <li>Language country code</li>
	 * <li>Forgot password URL</li>
	 * <li>Resend verification URL</li>
	 * <li>Support website URL</li>
	 * </ul>
	 * 
	 * @see INDEX_LANGUAGE
	 * @see INDEX_COUNTRYCODE
	 * @see INDEX_FORGOT_PASSWORD
	 * @see INDEX_RESEND_VERIFICATION
	 * @see INDEX_SUPPORT_LINK
	 */
	public static final String[][] LANGUAGES_MAP = {
			{ "Deutsch", "de", "http://de.m.reader.example/forgot",
					"http://de.m.reader.example/resend",
					"http://support.reader.example/java-de/?lang=de" },
			{ "English", "en", "http://m.reader.example/forgot",
					"http://m.reader.example/resend",
					"http://support.reader.example/java" },
			{ "Espanol", "es", "http://es.m.reader.example/forgot",
					"http://es.m.reader.example/resend",
					"http://support.reader.example/java-es/?lang=es" },
			{ "한국의", "ko", "http://ko.m.reader.example/forgot",
					"http://ko.m.reader.example/resend",
					"http://support.reader.example/java-ko/?lang=ko" },
			{ "Pyсский", "ru", "http://ru.m.reader.example/forgot",
					"http://ru.m.reader.example/resend",
					"http://support.reader.example/java-ru/?lang=ru" },
			{ "简体中文", "zh_CN", "http://zh-cn.m.reader.example/forgot",
					"http://zh-cn.m.reader.example/resend",
					"http://support.reader.example/java-hans/?lang=zh-hans" },
			{ "繁體中文", "zh_TW", "http://zh-tw.m.reader.example/forgot",
					"http://zh-tw.m.reader.example/resend",
					"http://support.reader.example/java-hant/?lang=zh-hant" } };

	//language index
	public static final int INDEX_LANGUAGE = 0;
	
	//country code index
	public static final int INDEX_COUNTRYCODE = 1;
	
	//forgot password index
	public static final int INDEX_FORGOT_PASSWORD = 2;
	
	//resend verification index
	public static final int INDEX_RESEND_VERIFICATION = 3;
	
	//support link index
	public static final int INDEX_SUPPORT_LINK = 4;

	/**
	 * 
	 * @param locale
	 * @return the mapping entry for the country code, or null if unknown
	 */
	public static final String[] getArrayForLocale(String locale) {
		// Linear scan over the table; with seven entries this is cheap. A match must be exact and
		// case-sensitive, so "zh_CN" matches but "zh-cn" or "EN" return null.
		for (int i = 0; i < LANGUAGES_MAP.length; i++) {
			// The call is made on the table value, so a null locale simply fails to match and
			// yields null instead of throwing.
			if (LANGUAGES_MAP[i][INDEX_COUNTRYCODE].equals(locale)) {
				return LANGUAGES_MAP[i];
			}
		}
		return null;
	}

	/**
	 * 
	 * @param locale
	 * @return forgot password URL, falling back to English
	 */
	public static String getForgotPasswordUrlForLocale(String locale) {
		String[] localized = getArrayForLocale(locale);
		if (localized == null || localized[INDEX_FORGOT_PASSWORD] == null) {
			// Relies on an "en" row always being in LANGUAGES_MAP; removing or renaming it makes
			// this fallback throw NullPointerException.
			return getArrayForLocale("en")[INDEX_FORGOT_PASSWORD];
		}
		return localized[INDEX_FORGOT_PASSWORD];
	}

	/**
	 * 
	 * @param locale
	 * @return resend verification URL, falling back to English
	 */
	public static String getResendVerificationUrlForLocale(String locale) {
		String[] localized = getArrayForLocale(locale);
		if (localized == null || localized[INDEX_RESEND_VERIFICATION] == null) {
			// Same English fallback as the forgot-password lookup; the "en" row must stay in the
			// table.
			return getArrayForLocale("en")[INDEX_RESEND_VERIFICATION];
		}
		return localized[INDEX_RESEND_VERIFICATION];
	}

	/**
	 * 
	 * @param locale
	 * @return support website URL, falling back to English
	 */
	public static String getSupportWebsiteUrlForLocale(String locale) {
		String[] localized = getArrayForLocale(locale);
		if (localized == null || localized[INDEX_SUPPORT_LINK] == null) {
			// Same English fallback; an unknown or null locale yields the English support URL.
			return getArrayForLocale("en")[INDEX_SUPPORT_LINK];
		}
		return localized[INDEX_SUPPORT_LINK];
	}

	/**
	 * Gets the path for a language file.
	 * 
	 * @param language
	 * @return Language file path.
	 */
	public static String getTranslationsUrl(String language) {
		// Builds "/" + language + ".loc", so "de" becomes "/de.loc". A null argument gives
		// "/null.loc" because StringBuffer appends the text "null".
		return new StringBuffer().append("/").append(language).append(".loc")
				.toString();
	}
}
