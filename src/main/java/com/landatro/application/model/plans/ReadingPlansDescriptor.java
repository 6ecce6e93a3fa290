/*
 * Holds a page number, starting at 1, together with a reading plan collection and a category name
 * taken from that collection. `setCollection` derives the category, and `release` drops the
 * collection and category but keeps the page.
 */
package com.landatro.application.model.plans;

import com.landatro.objects.ReadingPlanCollection;

public class ReadingPlansDescriptor {
    private Integer page = new Integer(1);
    private ReadingPlanCollection collection;
    private String category;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public ReadingPlanCollection getCollection() {
        return collection;
    }

    public void setCollection(ReadingPlanCollection readingPlanCollection) {
        this.collection = readingPlanCollection;

        // The collection passed in must be non-null. When it has no category, the category stored
        // earlier is left as it was.
        if (collection.getCategory() != null) {
            category = collection.getCategory().getCategory();
        }
    }

    public String getCategory() {
        return category;
    }

    public void release() {
        category = null;
        collection = null;
    }
}
