/*
 * Adapts the embedded SQL data store base to HSQLDB by supplying its JDBC driver and vendor name.
 */
package com.github.gartano.parker.hsqldb;

import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStore;

import java.sql.Driver;
import java.sql.SQLException;

import org.hsqldb.jdbc.JDBCDriver;

/**
 * An embedded HSQL database
 *
 */
public class HSQLDBDataStore extends AbstractEmbeddedSQLDataStore {

    public HSQLDBDataStore() throws SQLException {
        super();
    }

    public HSQLDBDataStore(String dir) throws SQLException {
        super(dir);
    }

    @Override
    public Driver loadDriver() {
        // Each call builds a new driver instance; none is cached here.
        return new JDBCDriver();
    }

    @Override
    public String vendor() {
        // A fixed lowercase vendor identifier.
        return "hsqldb";
    }
}
