/*
 * Loads images through the stylesheet and wraps them in ImageItems. get() turns a null url or any
 * load failure into a null image and logs failures through Debug, so createItem() and setItem()
 * pass that null on instead of throwing.
 */
package com.landatro.polish.extensions;

import de.belrovo.polish.ui.ImageItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Debug;

import javax.microedition.lcdui.Image;

public class ImageResources {

  public static void prefetch() {}
  
  /**
   * cache goes to StyleSheet.getImage; the one-argument get() and every createItem and setItem
   * path load without caching.
   */
  public static Image get(String url, boolean cache) {
    if (url != null) {
      Image image = null;
      // Throwable is caught so that errors as well as exceptions end in a null result.
      try {
        image = StyleSheet.getImage(url, null, cache);
      } catch (Throwable t) {
        Debug.debug("error", "com.landatro.polish.extensions.ImageResources", 44,
            "unable to load image with url ", url);
        Debug.debug("error", "com.landatro.polish.extensions.ImageResources", 47, t);
      }
      return image;
    } else {
      return null;
    }
  }

  public static Image get(String url) {
    return ImageResources.get(url, false);
  }

  public static ImageItem createItem() {
    return ImageResources.createItem((String) null);
  }

  public static ImageItem createItem(Style style) {
    return ImageResources.createItem((String) null, style);
  }

  public static ImageItem createItem(String url) {
    return createItem(get(url));
  }

  public static ImageItem createItem(String url, Style style) {
    return createItem(get(url), style);
  }

  public static ImageItem createItem(Image image) {
    return new ImageItem(null, image, 20, null, StyleSheet.itemStyle);
  }

  public static ImageItem createItem(Image image, Style style) {
    return new ImageItem(null, image, 20, null, style);
  }
  
  public static void setItem(ImageItem item, String url) {
    setItem(item, url, null);
  }

  public static void setItem(ImageItem item, String url, Style style) {
    Style itemStyle = item.getStyle();
    // The style changes only when the item has none, or when a non-null style with a different
    // name is given; styles are compared by name, and a null style keeps an existing one.
    if (itemStyle == null || ( style != null && !itemStyle.name.equals(style.name) )) {
      item.setStyle( style );
    }
    item.setImage( get(url) );
  }

}
