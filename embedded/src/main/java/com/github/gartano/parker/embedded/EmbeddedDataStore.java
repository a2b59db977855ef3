package com.github.gartano.parker.embedded;

import com.github.gartano.parker.CachedHTML;

/**
 * A store of cached pages kept in a local file database.
 */
public interface EmbeddedDataStore extends AutoCloseable {

    /**
     * @return the page stored under the id, or null when there is none
     */
    public CachedHTML get(String id);

    /**
     * Inserts the page, or updates the one stored under its id.
     */
    public void put(CachedHTML cachedHTML);

    /**
     * Removes every page; the store stays usable.
     */
    public void drop();
}
