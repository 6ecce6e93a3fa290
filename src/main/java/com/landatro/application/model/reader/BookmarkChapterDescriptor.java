/*
 * Builds a chapter descriptor from a bookmark: chapter number and start verse become the chapter
 * and verse numbers. The book and version are partial objects carrying only an abbreviation, plus
 * the book's human-readable name.
 */
package com.landatro.application.model.reader;

import com.landatro.objects.Book;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Version;

public class BookmarkChapterDescriptor extends ChapterDescriptor {
    public BookmarkChapterDescriptor(Bookmark bookmark) {
        String versionAbbr = bookmark.getVersion();
        String bookAbbr = bookmark.getChapter().getBookOsis();
        Integer chapterNr = new Integer(bookmark.getChapter().getChapter());
        Integer verseNr = new Integer(bookmark.getChapter().getStartVerse());

        // This book has no other data yet. `ChapterDescriptor.finish` later replaces it with the
        // full book, looked up by this abbreviation once the collections are set.
        Book book = new Book();
        book.setAbbreviation(bookAbbr);
        book.setHuman(bookmark.getChapter().getHumanBook());

        Version version = new Version();
        version.setAbbreviation(versionAbbr);

        this.setVersion(version);
        this.setBook(book);
        this.setChapterNumber(chapterNr);
        this.setVerseNumber(verseNr);
    }
}
