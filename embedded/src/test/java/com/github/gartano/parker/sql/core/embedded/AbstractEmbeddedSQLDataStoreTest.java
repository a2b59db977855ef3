/*
 * Runs one shared round trip against whichever embedded SQL store a subclass opens: pages are put,
 * overwritten by id, read back, read again after closing and reopening in the same directory, then
 * dropped and reused. Subclasses supply only open; page gives every field a value built from the
 * id and time, so assertPage can tell an overwritten row from a stale one.
 */
package com.github.gartano.parker.sql.core.embedded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.github.gartano.parker.CachedHTML;

import java.io.File;
import java.nio.file.Path;
import java.sql.SQLException;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The store job that every module runs through its own store class.
 */
public abstract class AbstractEmbeddedSQLDataStoreTest {

    /**
     * JUnit injects a temporary directory, and both opens in the test share it, which is what lets
     * the second open see the first one's data.
     */
    @TempDir
    protected Path tempDir;

    protected abstract AbstractEmbeddedSQLDataStore open(String dir) throws SQLException;

    protected String dir() {
        // Ends with the separator because the store joins its directory to the database name as it
        // is.
        return tempDir.toString() + File.separator;
    }

    protected static CachedHTML page(final String id, final ChronoUnit chronoUnit, final long time) {
        final CachedHTML page = new CachedHTML();
        page.setID(id);
        page.setChronoUnit(chronoUnit);
        page.setLastChange(time);
        // Checked is one past change, for example 1000 and 1001, so a store that swapped the two
        // columns would fail.
        page.setLastChecked(time + 1);
        page.setURL("https://example.org/" + id + time);
        page.setHTML("<html><body>" + id + " " + time + "</body></html>");
        return page;
    }

    protected static void assertPage(final CachedHTML expected, final CachedHTML actual) {
        assertNotNull(actual, expected.getID());
        assertEquals(expected.getID(), actual.getID());
        assertEquals(expected.getChronoUnit(), actual.getChronoUnit());
        assertEquals(expected.getLastChange(), actual.getLastChange());
        assertEquals(expected.getLastChecked(), actual.getLastChecked());
        assertEquals(expected.getURL(), actual.getURL());
        assertEquals(expected.getHTML(), actual.getHTML());
    }

    @Test
    void putsGetsKeepsAcrossReopenAndDrops() throws Exception {
        final CachedHTML first = page("first", ChronoUnit.DAYS, 1000L);
        final CachedHTML second = page("second", ChronoUnit.HOURS, 2000L);
        // Same id as first with another unit and time, so the later put must update that row
        // rather than add a second one.
        final CachedHTML changed = page("first", ChronoUnit.MILLENNIA, 3000L);

        try (AbstractEmbeddedSQLDataStore store = open(dir())) {
            store.put(first);
            store.put(second);
            store.put(changed);

            assertPage(changed, store.get("first"));
            assertPage(second, store.get("second"));
            // An id never stored must give null, not throw.
            assertNull(store.get("unknown"));
        }

        // Reopening on the same directory shows the pages were kept in the file, not only in
        // memory.
        try (AbstractEmbeddedSQLDataStore store = open(dir())) {
            assertPage(changed, store.get("first"));
            assertPage(second, store.get("second"));

            // Dropping right after an update: the update's lookup must not hold the table.
            store.put(page("second", ChronoUnit.MINUTES, 4000L));
            store.drop();

            assertNull(store.get("first"));
            assertNull(store.get("second"));
            // After drop the store must still take puts and return them.
            store.put(first);
            assertPage(first, store.get("first"));
        }
    }
}
