/*
 * Makes shallow copies of legacy Vector and Hashtable containers; the elements, keys and values
 * are shared with the source, and only the container is new.
 */
package com.landatro.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static Vector clone(Vector collection) {
        // The capacity is set to the source size, so copying does not have to grow the vector.
        Vector v = new Vector(collection.size());
        for (int i = 0; i < collection.size(); i++) {
            v.addElement(collection.elementAt(i));
        }

        return v;
    }

    public static Hashtable clone(Hashtable collection) {
        Hashtable t = new Hashtable(collection.size());
        for (Enumeration keys = collection.keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            t.put(key, collection.get(key));
        }

        return t;
    }
}
