/*
 * Plugs H2 into the embedded SQL data store base class by supplying a new H2 driver and the vendor
 * key "h2".
 */
package com.github.gartano.parker.h2;

import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStore;

import java.sql.Driver;
import java.sql.SQLException;

public class H2DataStore extends AbstractEmbeddedSQLDataStore {

	public H2DataStore() throws SQLException {
    }

    public H2DataStore(final String dir) throws SQLException {
		super(dir);
	}

	public Driver loadDriver() {
		// Each call builds a fresh driver object rather than reusing one.
		return new org.h2.Driver();
	}

	public String vendor() {
		return "h2";
	}

}
