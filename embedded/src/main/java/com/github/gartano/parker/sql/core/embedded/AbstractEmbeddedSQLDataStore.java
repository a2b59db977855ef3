/*
 * Keeps CachedHTML records in one SQL table over a single JDBC connection. Construction opens the
 * connection and prepares each statement once, using the SQL and driver from EmbeddedSQLDataStore.
 * get, put and drop then reuse those shared statements by rebinding their parameters. put checks
 * for the id first to choose between update and insert.
 */
package com.github.gartano.parker.sql.core.embedded;

import com.github.gartano.parker.CachedHTML;
import com.github.gartano.parker.embedded.AbstractEmbeddedDataStore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.temporal.ChronoUnit;

public abstract class AbstractEmbeddedSQLDataStore extends AbstractEmbeddedDataStore
        implements EmbeddedSQLDataStore {
    /**
     * Opened in initialize and used by every prepared statement below; close releases it.
     */
    protected Connection connection;
    protected PreparedStatement createStatement;
    protected PreparedStatement getStatement;
    protected PreparedStatement existsStatement;
    protected PreparedStatement saveStatement;
    protected PreparedStatement updateStatement;
    protected PreparedStatement dropStatement;

    public AbstractEmbeddedSQLDataStore()
        throws SQLException {
      initialize();
    }

    public AbstractEmbeddedSQLDataStore(String dir)
        throws SQLException {
        super(dir);

        initialize();
    }

    protected void initialize()
        throws SQLException {

        // The database file name is built from super.dir and "parker"; init shows how the URL is
        // formed.
        connection = init(super.dir, "parker");

        // The table is created before the other statements are prepared, so they refer to an
        // existing table; the create statement is kept so drop can reuse it.
        createStatement = connection.prepareStatement(createStatement());
        createStatement.execute();

        getStatement = connection.prepareStatement(getStatement());
        existsStatement = connection.prepareStatement(existsStatement());
        saveStatement = connection.prepareStatement(saveStatement());
        updateStatement = connection.prepareStatement(updateStatement());
        dropStatement = connection.prepareStatement(dropStatement());
    }

    @Override
    public CachedHTML get(final String id) {
        // Stays null when no row matches or a SQLException is caught, so callers must treat null
        // as a miss.
        CachedHTML cachedHTML = null;
        try {
            getStatement.setString(1, id);
            ResultSet resultSet = getStatement.executeQuery();

            // id is the primary key, so at most one row comes back.
            while (resultSet.next()) {
                cachedHTML = new CachedHTML();

                cachedHTML.setID(resultSet.getString("id"));
                // Enum.valueOf needs the exact stored name, e.g. "DAYS"; an unknown or null name
                // throws an unchecked exception that the SQLException handler does not catch.
                cachedHTML.setChronoUnit(ChronoUnit.valueOf(resultSet.getString("chronoUnit")));
                cachedHTML.setLastChange(resultSet.getLong("lastChange"));
                cachedHTML.setLastChecked(resultSet.getLong("lastChecked"));
                cachedHTML.setURL(resultSet.getString("url"));
                cachedHTML.setHTML(resultSet.getString("html"));
            }
            resultSet.close();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return cachedHTML;
    }

    @Override
    public void put(final CachedHTML cachedHTML) {
        final String id = cachedHTML.getID();

        try {
            existsStatement.setString(1, id);
            ResultSet resultSet = existsStatement.executeQuery();
            // Closed once read: SQLite will not drop a table while a query on it is open.
            final boolean exists = resultSet.next();
            resultSet.close();

            // Positions follow the SQL text: update binds id last for its where clause, while
            // insert binds it first to match the table's column order.
            int index = 1;

            if (exists) {
                // getChronoUnit must be non-null, or name() throws a NullPointerException that
                // escapes this method.
                updateStatement.setString(index++, cachedHTML.getChronoUnit().name());
                updateStatement.setLong(index++, cachedHTML.getLastChange());
                updateStatement.setLong(index++, cachedHTML.getLastChecked());
                updateStatement.setString(index++, cachedHTML.getURL());
                updateStatement.setString(index++, cachedHTML.getHTML());
                updateStatement.setString(index++, id);

                updateStatement.executeUpdate();
            }
            else {
                saveStatement.setString(index++, id);
                saveStatement.setString(index++, cachedHTML.getChronoUnit().name());
                saveStatement.setLong(index++, cachedHTML.getLastChange());
                saveStatement.setLong(index++, cachedHTML.getLastChecked());
                saveStatement.setString(index++, cachedHTML.getURL());
                saveStatement.setString(index++, cachedHTML.getHTML());

                saveStatement.executeUpdate();
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    @Override
    public void drop() {
        try {
            // Drop the table, then recreate it empty
            dropStatement.execute();
            // If the drop throws, the create is skipped and the exception is only printed.
            createStatement.execute();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    @Override
    public void close()
        throws Exception {

        connection.close();
    }
}
