/*
 * Holds shared Bible reference state in a lazily created singleton: a version string, a reference
 * number, a reference, a reading plan day and a verse collection. Callers set and read these
 * values through plain setters and getters. release(), inherited from Manager, takes the
 * instance's release lock and calls clean(). That nulls all five fields, so every getter returns
 * null until something is set again.
 */
package com.landatro.application.model;

import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.Reference;
import com.landatro.objects.VerseCollection;

/******************************************************************************
 * <code>BibleReferenceManager.java</code>
 *
 *****************************************************************************/
public class BibleReferenceManager extends Manager {

    private String version;

    private Integer referenceNumber;

    private Reference reference;

    private ReadingPlanDay readingPlanDay;

    private VerseCollection verseCollection;

    private static BibleReferenceManager INSTANCE;

    /**
     * Creates the instance on first call under the class lock, then briefly takes that instance's
     * release lock, so a caller arriving during release() waits until clean() finishes.
     */
    public static synchronized BibleReferenceManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new BibleReferenceManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getReferenceNumber() {
        return this.referenceNumber;
    }

    public void setReferenceNumber(Integer referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Reference getReference() {
        return this.reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public ReadingPlanDay getReadingPlanDay() {
        return this.readingPlanDay;
    }

    public void setReadingPlanDay(ReadingPlanDay readingPlanDay) {
        this.readingPlanDay = readingPlanDay;
    }

    public VerseCollection getVerseCollection() {
        return this.verseCollection;
    }

    public void setVerseCollection(VerseCollection verseCollection) {
        this.verseCollection = verseCollection;
    }

    /**
     * Resets every field to null, including the boxed referenceNumber, for which null means that
     * no number is set.
     */
    public void clean() {
        this.version = null;
        this.referenceNumber = null;
        this.reference = null;
        this.readingPlanDay = null;
        this.verseCollection = null;
    }
}
