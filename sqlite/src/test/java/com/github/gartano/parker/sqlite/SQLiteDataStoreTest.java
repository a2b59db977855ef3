/*
 * Runs the shared store round trip against SQLiteDataStore, opened in the test's temporary
 * directory.
 */
package com.github.gartano.parker.sqlite;

import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStoreTest;

import java.sql.SQLException;

public class SQLiteDataStoreTest extends AbstractEmbeddedSQLDataStoreTest {

  @Override
  protected SQLiteDataStore open(String dir) throws SQLException {
    return new SQLiteDataStore(dir);
  }
}
