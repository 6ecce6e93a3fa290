package com.landatro.application.views.theme;

import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.TextUtil;

/**
 * Low Light Theme. This will configure the styles to be that of a dark theme
 * based on the day light styles.
 */
public class LowLightTheme extends LightTheme {
	/**
	 * Child-indicator colour used for "menuItem" in the low-light theme.
	 */
	private static Color childIndicatorColor = new Color(0x00ffffff);

	protected Style getThemeStyle() {
		return StyleHelper.getStyle(StyleSheet.theme_lowStyle);
	}

	protected Style getTargetStyle() {
		return StyleHelper.getStyle(StyleSheet.theme_dayStyle);
	}

	protected void applyTheme(Style style, Style targetStyle, Style themeStyle) {
		super.applyTheme(style, targetStyle, themeStyle);
		String styleName = style.name.toLowerCase();
		// if this is a dashboard icon, flip the color to be white
		if (styleName.indexOf("dashboard_share_item") != -1 || styleName.indexOf("dashboard_about_item") != -1 || styleName.indexOf("dashboard_help_item") != -1 || styleName.indexOf("dashboard_search_item") != -1) {
			String iconItemProperty = style.getProperty(6);
			if (iconItemProperty != null) {
				// Unlike DayLightTheme, this applies to every state of the item.
				iconItemProperty = TextUtil.replace(iconItemProperty, "black", "white");
				style.addAttribute(6, iconItemProperty);
			}
		}
		// if this is a menu child indicator, change the color
		if (styleName.equalsIgnoreCase("menuItem")) {
			style.addAttribute(147, childIndicatorColor);
		}
	}
}
