package com.github.gartano.parker.sqlite;

import com.github.gartano.parker.sql.core.embedded.AbstractEmbeddedSQLDataStore;

import java.sql.Driver;
import java.sql.SQLException;

import org.sqlite.JDBC;

/**
 * Embedded SQL data store that plugs the SQLite JDBC driver into the shared embedded-store logic.
 */
public class SQLiteDataStore extends AbstractEmbeddedSQLDataStore {

  /**
   * Creates a new SQLiteDataStore.
   *
   * @throws SQLException If a database access error occurs
   */
  public SQLiteDataStore() throws SQLException {
  }

  /**
   * Creates a new SQLiteDataStore using the given directory.
   *
   * @param dir The directory for the database
   * @throws SQLException If a database access error occurs
   */
  public SQLiteDataStore(String dir) throws SQLException {
    super(dir);
  }

  /**
   * Loads the SQLite JDBC driver.
   *
   * @return The JDBC driver instance
   */
  @Override
  public Driver loadDriver() {
    // Each call constructs a fresh driver instance rather than looking one up through
    // DriverManager.
    return new JDBC();
  }

  /**
   * Returns the vendor name.
   *
   * @return The vendor name
   */
  @Override
  public String vendor() {
    return "sqlite";
  }
}
