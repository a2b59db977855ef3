package com.github.gartano.parker.embedded;

/**
 * Holds the directory that an embedded store keeps its database in.
 */
public abstract class AbstractEmbeddedDataStore implements EmbeddedDataStore {

    // Joined to the database name as it is, so it ends with a separator.
    protected final String dir;

    /**
     * Keeps the database in the working directory.
     */
    public AbstractEmbeddedDataStore() {
        this("./");
    }

    public AbstractEmbeddedDataStore(final String dir) {
        this.dir = dir;
    }
}
