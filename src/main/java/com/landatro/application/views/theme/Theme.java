package com.landatro.application.views.theme;

import com.landatro.application.global.NAVIGATION_HISTORY;

import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is used to evaluate and modify styles when a theme changes. It
 * will iterate over all loaded styles and let the implementation replace
 * colors and backgrounds that match the target style.
 */
public abstract class Theme {
	/**
	 * This is used to apply the theme. It will iterate over all styles
	 * determine which needs to be updated.
	 */
	public void apply() {
		// The theme style supplies the new values; the target style gives the values to look for and
		// replace.
		Style themeStyle = getThemeStyle();
		Style targetStyle = getTargetStyle();
		// Styles are changed in place in the shared table, so applying one theme and then the
		// other swaps the colours back.
		Hashtable table = StyleSheet.getStyles();
		Enumeration enumeration = table.elements();
		while (enumeration.hasMoreElements()) {
			Style style = (Style) enumeration.nextElement();
			if (isAccepted(style.name)) {
				applyTheme(style, targetStyle, themeStyle);
			}
		}
		// Called once after every style is changed, so screens pick up the new styles.
		NAVIGATION_HISTORY.resetStyle();
	}

	/**
	 * checks the style naming the determine if it should be included. It will
	 * check if it is in the exclusion method and finally in the inclusion
	 * method.
	 * 
	 * @param name
	 *            name of the style
	 * @return true if the style is included in the theme processing
	 */
	protected boolean isAccepted(String name) {
		// Order of checks: theme-style names and filtered names reject first, then the accepted
		// list, if any, must match.
		String[] acceptedNames = getAcceptedStyleNames();
		
		String[] filteredNames = getFilteredStyleNames();
		
		String[] themeNames = getThemeStyleNames();
		if (themeNames.length > 0) {
			for (int index = 0; index < themeNames.length; index ++) {
				// Matching is by substring, so "theme_" skips the theme's own source and target
				// styles and keeps them from being overwritten.
				if (name.indexOf(themeNames[index]) != -1) {
					// explicitly blacklisted... so do not do this.
					return false;
				}
			}
		}
		if (filteredNames.length > 0) {
			for (int index = 0; index < filteredNames.length; index ++) {
				if (name.indexOf(filteredNames[index]) != -1) {
					// explicitly blacklisted... so do not do this.
					return false;
				}
			}
		}
		if (acceptedNames.length > 0) {
			for (int index = 0; index < acceptedNames.length; index ++) {
				if (name.indexOf(acceptedNames[index]) != -1) {
					return true;
				}
			}
			// A non-empty accepted list that matches nothing rejects the style.
			return false;
		}
		// With an empty accepted list, every style that gets past the filters is accepted.
		return true;
	}

	/**
	 * This will return an array of style names to be processed by the theming
	 * process. If the array is not empty, only styles whose name contains one
	 * of the entries will be included.
	 * 
	 * @return array of style names to be processed by a theme. If the list is
	 *         empty, all style names that are not filtered out will be
	 *         included.
	 */
	protected String[] getAcceptedStyleNames() {
		return new String[] {};
	}
	
	/**
	 * This will return an array of style names to be filtered out during the
	 * theming processing. If the style name contains one of them, it will not
	 * be included regardless of what the {@link #getAcceptedStyleNames()}
	 * method returns.
	 * <p>
	 * This will only be processed if the array contains at least one entry.
	 * 
	 * @return array of style names to be excluded from a theme.
	 */
	protected String[] getFilteredStyleNames() {
		return new String[] {};
	}
	
	/**
	 * Styles whose names contain these entries are never themed, and no other list overrides this.
	 */
	protected String[] getThemeStyleNames() {
		return new String[] { "theme_" };
	}
	
	protected abstract Style getThemeStyle();
	
	protected abstract Style getTargetStyle();

	/**
	 * This method will be used to process any themeable styles.
	 * 
	 * @param style
	 *            source style being updated
	 * @param targetStyle
	 *            target color or background colors to replace if any
	 * @param themeStyle
	 *            the theme style to gain the replacement color or background
	 *            from
	 */
	protected abstract void applyTheme(Style style, Style targetStyle,
			Style themeStyle);
}
