/*
 * Runs the shared store test against H2DataStore and adds two H2 cases: an oversize id that is
 * refused while the store keeps working, and the no-argument constructor placing its database in
 * the working directory.
 */
package com.github.gartano.parker.h2;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.gartano.parker.CachedHTML;
import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStoreTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

public class H2DataStoreTest extends AbstractEmbeddedSQLDataStoreTest {

	@Override
	protected H2DataStore open(String dir) throws SQLException {
		return new H2DataStore(dir);
	}

	@Test
	void refusesTooLongIdAndGoesOn() throws Exception {
		try (H2DataStore store = open(dir())) {
			// A 33-character id: the put must not throw, nothing is stored, and the next ordinary
			// put still succeeds.
			String id = "x".repeat(33);
			store.put(page(id, ChronoUnit.DAYS, 1L));
			assertNull(store.get(id));

			CachedHTML page = page("x", ChronoUnit.DAYS, 2L);
			store.put(page);
			assertPage(page, store.get("x"));
		}
	}

	@Test
	void defaultsToWorkingDirectory() throws Exception {
		try (H2DataStore store = new H2DataStore()) {
			CachedHTML page = page("default", ChronoUnit.WEEKS, 5L);
			store.put(page);
			assertPage(page, store.get("default"));
		}
		// The file lands in the working directory because the default directory is "./".
		assertTrue(Files.exists(Path.of("parker.h2.mv.db")));
	}
}
