/*
 * Carries everything needed to show one chapter: the version and book collections, the available
 * languages, and the selected language, version, book, chapter and verse. Callers first fill
 * partial book and version objects plus both collections, then call `finish` to resolve them into
 * full objects. `copyFrom` transfers state between descriptors, and `release` clears all of it.
 */
package com.landatro.application.model.reader;

import com.landatro.internal.Chapter;
import com.landatro.objects.Book;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Language;
import com.landatro.objects.Version;
import com.landatro.objects.VersionCollection;

import java.util.Vector;

/**
 * Data object holding information required to describe
 * a <strong>full chapter</strong>.
 */
public class ChapterDescriptor {
    private VersionCollection versionCollection;
    private BookCollection bookCollection;

    private Language language;
    /**
     * Kept in step with the version collection: setting that collection replaces this list with
     * the collection's languages.
     */
    private Vector languages;

    private Version version;
    private Book book;

    private Integer chapterNumber;
    private Chapter chapter;
    private Integer verseNumber;

    public VersionCollection getVersionCollection() {
        return versionCollection;
    }

    public void setVersionCollection(VersionCollection versionCollection) {
        this.versionCollection = versionCollection;
        // Requires a non-null collection, because its language list is read right away. Any list
        // set earlier through `setLanguages` is overwritten.
        this.setLanguages(versionCollection.getLangs());
    }

    public Vector getLanguages() {
        return languages;
    }

    public void setLanguages(Vector languages) {
        this.languages = languages;
    }

    public BookCollection getBookCollection() {
        return bookCollection;
    }

    public void setBookCollection(BookCollection bookCollection) {
        this.bookCollection = bookCollection;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public Integer getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(Integer chapterNr) {
        this.chapterNumber = chapterNr;
    }

    public Integer getVerseNumber() {
        return verseNumber;
    }

    public void setVerseNumber(Integer verseNumber) {
        this.verseNumber = verseNumber;
    }

    /**
     * Copies references, not objects, so both descriptors afterwards share the same collections,
     * book, version and chapter. The numbers are `Integer` objects, so sharing them is harmless.
     */
    public void copyFrom(ChapterDescriptor descriptor) {
        this.versionCollection = descriptor.getVersionCollection();
        this.languages = descriptor.getLanguages();
        this.bookCollection = descriptor.getBookCollection();

        this.language = descriptor.getLanguage();
        this.version = descriptor.getVersion();
        this.book = descriptor.getBook();
        this.chapter = descriptor.getChapter();

        this.chapterNumber = descriptor.getChapterNumber();
        this.verseNumber = descriptor.getVerseNumber();
    }

    /**
     * Swap current book, version and language with
     * the full objects.
     */
    public void finish() {
        // Requires `book`, `version` and both collections to be non-null. The book is found in the
        // book collection by its abbreviation.
        this.book = bookCollection.get(book.getAbbreviation());

        // The version must be resolved before the next line. The language is read from this full
        // version, not from the partial one.
        this.version = this.versionCollection.get(version.getAbbreviation());

        // Any language given earlier through `setLanguage` is replaced by the version's own
        // language.
        this.language = this.version.getLanguage();
    }

    /**
     * After this, `finish` and `setVersionCollection` need fresh values again before they can run
     * without a null dereference.
     */
    public void release() {
        versionCollection = null;
        bookCollection = null;
        language = null;
        languages = null;
        version = null;
        book = null;
        chapter = null;
        chapterNumber = null;
        verseNumber = null;
    }
}
