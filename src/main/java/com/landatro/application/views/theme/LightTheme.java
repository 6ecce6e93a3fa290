/*
 * Shared light/dark switching: a style whose SimpleBackground color equals the target style's
 * takes the theme style's background, and a style whose font color equals the target's gets the
 * theme font color as attribute -17. Styles whose names contain button, plan_start_button or
 * textfield are skipped.
 */
package com.landatro.application.views.theme;

import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;

public abstract class LightTheme extends Theme {
	
	public String[] getFilteredStyleNames () {
		return new String[] { "button", "plan_start_button",  "textfield" };
	}
	
	protected void applyTheme (Style style, Style targetStyle, Style themeStyle) {
		Background background = style.background;
		// The target style's background must be a SimpleBackground, or this cast throws.
		SimpleBackground targetBackground = (SimpleBackground)targetStyle.background;
		if (background instanceof SimpleBackground && ((SimpleBackground)background).getColor() == targetBackground.getColor()) {
			style.background = themeStyle.background;
		}
		
		if (style.getFontColor() == targetStyle.getFontColor()) {
			Color themeFontColor = new Color(themeStyle.getFontColor());
			style.addAttribute(-17, themeFontColor);
		}
	}
}
