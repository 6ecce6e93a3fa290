package com.landatro.utils;

import de.belrovo.polish.ui.Color;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.UiAccess;

/**
 * StyleHelper provides convenience methods for working with styles defined in polish.css.
 * It is sometimes necessary to change the style of an item that is already visible and has focus;
 * setStyle() takes care of defocusing and refocusing the item around the change.
 */
public class StyleHelper {
	    
    /**
     * getStyle() without arguments provides no style.
     * @return always null.
     */
    public static Style getStyle() {
    	return null;
    }
    
    /**
     * getStyle(Style) returns the given style unchanged.
     * @return Style the given style.
     */
    public static Style getStyle(Style style) {
    	return style;
    }
    
    /**
     * getColor() without arguments provides no color.
     * @return always null.
     */
    public static Color getColor() {
    	return null;
    }
    
    /**
     * getColor(Style) reads the color property of the given style.
     * @return Color the style's color.
     */
    public static Color getColor(Style style) {
    	// The number is passed straight to getColorProperty as the property key.
    	return style.getColorProperty(482);
    }
    
    /**
     * setStyle(Item item, Style style) is a convenience method for setting the style on any item.         
     * @param item the item on which to set style
     * @param style the style to set on the item
     * @return true if the style was set.
     */
    public static boolean setStyle(Item item, Style style) {
    	// A focused item is defocused before the change and refocused after, so its focused look
    	// follows the new style.
    	boolean prevFocused = item.isFocused();
    	if (prevFocused) {
    		UiAccess.defocus(item, style);
    	}
    	item.setStyle(style);
        if (prevFocused) {
        	// Focus is restored with direction 0.
        	UiAccess.focus(item, 0, style); 
        }
    	UiAccess.repaint(item);
    	return true;
    }
    
    /**
     * setStyle(Item item) sets a null style on the item.         
     * @param item the item on which to set style
     * @return true if the style was set.
     */
    public static boolean setStyle(Item item) {
    	return setStyle(item, null);
    }
    
    /**
     * getLiveEventColor() is a convenience method for getting the color for 
     * a specific live event type.
     * @return Color the color.
     */
    public static Color getLiveEventColor(int eventType) {
		Color color = null;
		switch (eventType) {
		case 1:
			color = StyleHelper.getColor(StyleSheet.live_type_referenceStyle);
			break;
		case 2:
		case 3:
			color = StyleHelper.getColor(StyleSheet.live_type_notesStyle);
			break;
		case 4:
		case 5:
		case 9:
			color = StyleHelper.getColor(StyleSheet.live_type_linkStyle);
			break;
		case 6:
			color = StyleHelper.getColor(StyleSheet.live_type_pollStyle);
			break;
		case 7:
			color = StyleHelper.getColor(StyleSheet.live_type_qaStyle);
			break;
		case 8:
			color = StyleHelper.getColor(StyleSheet.live_type_prayerStyle);
			break;
		case 10:
			color = StyleHelper.getColor(StyleSheet.live_type_givingStyle);
			break;
		case 11:
			color = StyleHelper.getColor(StyleSheet.live_type_shareStyle);
			break;
		default:
			color = StyleHelper.getColor(StyleSheet.live_type_infoStyle);
			break;
		}	
		
		return color;
    }
}
