// Stand-in for the de.belrovo.polish UI library: a style, i.e. a name, layout, background, border
// and key/value attributes (keys as used by the generated StyleDefinitions0). Written for this project.
package de.belrovo.polish.ui;

public class Style {

	public static final Object TRUE = Boolean.TRUE;
	public static final Object FALSE = Boolean.FALSE;

	public String name;
	public int layout;
	public Background background;
	public Border border;
	private short[] keys;
	private Object[] values;

	public Style(String name, int layout, Background background, Border border, short[] keys, Object[] values) {
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys;
		this.values = values;
	}

	/** Copy with its own attribute arrays, so attributes added to the copy leave the original unchanged. */
	public Style(Style copy) {
		this(copy.name, copy.layout, copy.background, copy.border, new short[copy.keys.length], new Object[copy.values.length]);
		System.arraycopy(copy.keys, 0, this.keys, 0, this.keys.length);
		System.arraycopy(copy.values, 0, this.values, 0, this.values.length);
	}

	public Object getObjectProperty(int key) {
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == key) {
				return this.values[i];
			}
		}
		return null;
	}

	public String getProperty(int key) {
		return (String) getObjectProperty(key);
	}

	public Color getColorProperty(int key) {
		return (Color) getObjectProperty(key);
	}

	/** Font colour (key -17), black when the style has none. */
	public int getFontColor() {
		Color color = getColorProperty(-17);
		return color == null ? 0x000000 : color.getColor();
	}

	/** Sets or replaces an attribute. */
	public void addAttribute(int key, Object value) {
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == key) {
				this.values[i] = value;
				return;
			}
		}
		short[] k = new short[this.keys.length + 1];
		Object[] v = new Object[k.length];
		System.arraycopy(this.keys, 0, k, 0, this.keys.length);
		System.arraycopy(this.values, 0, v, 0, this.values.length);
		k[this.keys.length] = (short) key;
		v[this.keys.length] = value;
		this.keys = k;
		this.values = v;
	}
}
