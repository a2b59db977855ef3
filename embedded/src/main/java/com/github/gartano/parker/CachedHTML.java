package com.github.gartano.parker;

import java.time.temporal.ChronoUnit;

/**
 * A cached web page: its id, the ChronoUnit it is checked in, when it last changed and was last
 * checked, its URL and its HTML.
 */
public class CachedHTML {
    private String id;
    private ChronoUnit chronoUnit;
    private long lastChange;
    private long lastChecked;
    private String url;
    private String html;

    public String getID() {
        return id;
    }

    public void setID(final String id) {
        this.id = id;
    }

    public ChronoUnit getChronoUnit() {
        return chronoUnit;
    }

    public void setChronoUnit(final ChronoUnit chronoUnit) {
        this.chronoUnit = chronoUnit;
    }

    public long getLastChange() {
        return lastChange;
    }

    public void setLastChange(final long lastChange) {
        this.lastChange = lastChange;
    }

    public long getLastChecked() {
        return lastChecked;
    }

    public void setLastChecked(final long lastChecked) {
        this.lastChecked = lastChecked;
    }

    public String getURL() {
        return url;
    }

    public void setURL(final String url) {
        this.url = url;
    }

    public String getHTML() {
        return html;
    }

    public void setHTML(final String html) {
        this.html = html;
    }
}
