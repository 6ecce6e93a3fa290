package com.landatro.utils;

import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabel;
import com.landatro.objects.BookmarkLabelCollection;

import java.util.Enumeration;
import java.util.Hashtable;

public class BookmarksUtil {
	
	/**
	 * Counts how many bookmarks carry each comma-separated label, after trimming; label order
	 * follows the Hashtable's enumeration and is not stable.
	 */
	public static BookmarkLabelCollection getLabelsForCollection(
			BookmarkCollection collection) {
		BookmarkLabelCollection result = new BookmarkLabelCollection();
		Hashtable labelCounts = new Hashtable();

		// collect labels from all Bookmarks
		for (int i=0;i<collection.size();i++){
			Bookmark bookmar = (Bookmark) collection.elementAt(i);

			String labels = bookmar.getLabels();
			String[] individualLabels = de.belrovo.polish.util.TextUtil.split(labels, ',');

			// collect each individual lable along with how many times it appears
			for (int j = 0; j < individualLabels.length; j++) {
				// Trimmed so "a, b" and "a,b" count toward the same labels.
				String label = individualLabels[j].trim();
				Object value = labelCounts.get(label);
				if (value != null) {
					Integer currentValue = (Integer) value;
					Integer nextValue = new Integer(currentValue.intValue() + 1);
					labelCounts.put(label, nextValue);
				} else {
					labelCounts.put(label, new Integer(1));
				}
			}
		}

		// build the final BookmarkLabelCollection
		Enumeration keys = labelCounts.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			Integer value = (Integer) labelCounts.get(key);

			BookmarkLabel curLabel = new BookmarkLabel();
			curLabel.setLabel(key);
			curLabel.setTotal(value);
			result.addElement(curLabel);
		}

		return result;
	}

	public static BookmarkCollection filterByLabel(
			BookmarkCollection originalCollection, BookmarkLabel labelToFilterBy) {

		// init the result
		BookmarkCollection result = null;

		// A null label means no filter: the original collection itself is returned, not a copy,
		// and its total is left as it was.
		if (labelToFilterBy == null)
			result = originalCollection;
		else {
			result = new BookmarkCollection();

			// get the label
			String label = labelToFilterBy.getLabel();

			// run through all bookmars

			for (int i=0;i<originalCollection.size();i++){
				// get the bookmar
				Bookmark bookmar = (Bookmark) originalCollection.elementAt(i);

				// get bookmar's Labels
				String labels = bookmar.getLabels();

				// split all Labels
				String[] individualLabels = de.belrovo.polish.util.TextUtil.split(labels, ',');

				// check if we have the same label
				for (int j = 0; j < individualLabels.length; j++) {
					// we have the same label: add the bookmar to the result, once
					if (label.equals(individualLabels[j].trim())) {
						result.addElement(originalCollection.elementAt(i));
						break;
					}
				}

			}

			// set the Total
			result.setTotal(result.size());

		}

		return result;
	}

}
