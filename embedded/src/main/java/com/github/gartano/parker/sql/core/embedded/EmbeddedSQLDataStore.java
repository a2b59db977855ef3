/*
 * Supplies the SQL text and connection setup for the cached-page table, leaving the driver and
 * vendor name to implementations.
 */
package com.github.gartano.parker.sql.core.embedded;

import com.github.gartano.parker.embedded.EmbeddedDataStore;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

public interface EmbeddedSQLDataStore extends EmbeddedDataStore {

    public final static String TABLE_NAME = "cachedHTML";

    default Connection init(final String dir, final String name)
            throws SQLException {

        // dir is joined with no separator, so it must end with one: vendor "sqlite", dir "/tmp/"
        // and name "parker" give jdbc:sqlite:/tmp/parker.sqlite.
        return loadDriver().connect("jdbc:" + vendor() + ":" + dir + name + "." + vendor(),
                connectionProperties());
    }

    default String createStatement() {
        // The longest ChronoUnit names, such as "MILLENNIA", have nine characters.
        return "create table if not exists " + TABLE_NAME + "(" +
                "id varchar(32) primary key, " +
                "chronoUnit varchar(9), " +
                "lastChange bigint, " +
                "lastChecked bigint, " +
                "url varchar(2083), " +
                "html clob" +
                ")";
    }

    default String getStatement() {
        return "select * from " + TABLE_NAME + " where id = ?";
    }

    default String existsStatement() {
        return "select id from " + TABLE_NAME + " where id = ?";
    }

    default String saveStatement() {
        // Values are positional, so their order must match the column order in createStatement.
        return "insert into " + TABLE_NAME + " values (?, ?, ?, ?, ?, ?)";
    }

    default String updateStatement() {
        return "update " + TABLE_NAME + " set " +
                "chronoUnit=?," +
                "lastChange=?," +
                "lastChecked=?," +
                "url=?," +
                "html=? " +
                "where id=?";
    }

    default String dropStatement() {
        return "drop table " + TABLE_NAME;
    }

    public Driver loadDriver();

    public String vendor();

    /**
     * Empty by default; override to pass driver options to connect.
     */
    default Properties connectionProperties() {
        return new Properties();
    }
}
