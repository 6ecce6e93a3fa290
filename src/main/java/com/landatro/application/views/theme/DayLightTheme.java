/*
 * Day-light variant: the theme style is theme_dayStyle and the target is theme_lowStyle, so the
 * base class swaps low-style backgrounds and font colors for day-style ones. After that, dashboard
 * share, about, help and search styles that are neither focused nor pressed get "white" replaced
 * with "black" in property 6. The menuItem style gets childIndicatorColor as attribute 147.
 */
package com.landatro.application.views.theme;

import com.landatro.utils.StyleHelper;

import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.TextUtil;

public class DayLightTheme extends LightTheme {
	private static Color childIndicatorColor = new Color(0x00000000);

	protected Style getThemeStyle() {
		return StyleHelper.getStyle(StyleSheet.theme_dayStyle);
	}

	protected Style getTargetStyle() {
		return StyleHelper.getStyle(StyleSheet.theme_lowStyle);
	}

	protected void applyTheme(Style style, Style targetStyle, Style themeStyle) {
		super.applyTheme(style, targetStyle, themeStyle);
		// Lowercasing lets the indexOf checks match names in any case; style.name must not be
		// null.
		String styleName = style.name.toLowerCase();
		// if this is a dashboard icon, flip the color to be black
		if (styleName.indexOf("dashboard_share_item") != -1 || styleName.indexOf("dashboard_about_item") != -1 || styleName.indexOf("dashboard_help_item") != -1 || styleName.indexOf("dashboard_search_item") != -1) {
			String iconItemProperty = style.getProperty(6);
			if (iconItemProperty != null) {
				// Focused and pressed variants keep their original icon text.
				if (styleName.indexOf("focused") != -1 || styleName.indexOf("pressed") != -1) {
					// leave the same
				} else {
					iconItemProperty = TextUtil.replace(iconItemProperty, "white", "black");
					// Strings are immutable, so the edited value must be written back to take
					// effect.
					style.addAttribute(6, iconItemProperty);
				}
			}
		}
		// if this is a menu child indicator, change the color
		if (styleName.equalsIgnoreCase("menuItem")) {
			// The check ignores case, so the lowercased name still matches "menuItem".
			style.addAttribute(147, childIndicatorColor);
		}
	}
}
