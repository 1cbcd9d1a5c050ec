package app.core;

/** One search result; key identifies it across searches. */
public class SearchResult {
    public final Object key;

    public SearchResult(Object key) {
        this.key = key;
    }
}
