/*
 * A SearchResult keyed as its parent is, plus a String title.
 */
package app.core;

public class TitledSearchResult extends SearchResult {
    public final String title;

    public TitledSearchResult(Object key, String title) {
        super(key);
        this.title = title;
    }
}
