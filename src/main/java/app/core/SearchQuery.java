package app.core;

/** A search query's target result. */
public final class SearchQuery {
    public final SearchResult target;

    public SearchQuery(SearchResult target) {
        this.target = target;
    }
}
