/*
 * Runs the shared store round trip against HSQLDBDataStore, opened in the test's temporary
 * directory.
 */
package com.github.gartano.parker.hsqldb;

import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStoreTest;

import java.sql.SQLException;

public class HSQLDBDataStoreTest extends AbstractEmbeddedSQLDataStoreTest {

    @Override
    protected HSQLDBDataStore open(String dir) throws SQLException {
        return new HSQLDBDataStore(dir);
    }
}
