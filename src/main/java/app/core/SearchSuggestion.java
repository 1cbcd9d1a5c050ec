package app.core;

/** A web search suggestion: the query and the search URL it opens. */
public final class SearchSuggestion {
    public final String query;
    public final String url;

    public SearchSuggestion(String query, String url) {
        this.query = query;
        this.url = url;
    }
}
