package app.core;

import android.content.Context;

import java.util.Set;

/** A search for query over the given sources, with its filter and loader. */
public final class SearchProvider {
    public final Context context;
    public final String query;
    public final Set sources;
    public final Object filter;
    public final Object loader;

    public SearchProvider(Context context, String query, Set sources, Object filter, Object loader) {
        this.context = context;
        this.query = query;
        this.sources = sources;
        this.filter = filter;
        this.loader = loader;
    }
}
