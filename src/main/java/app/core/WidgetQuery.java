package app.core;

/** The text typed into the search widget. */
public final class WidgetQuery {
    public final String query;

    public WidgetQuery(String query) {
        this.query = query;
    }
}
