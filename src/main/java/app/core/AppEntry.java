package app.core;

/** An app as a search result: its label and its profile. */
public class AppEntry extends SearchResult {
    public final String label;
    public final long user;

    public AppEntry(Object key, String label, long user) {
        super(key);
        this.label = label;
        this.user = user;
    }
}
