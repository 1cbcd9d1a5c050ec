package app.core;

/** A web search provider: its id, name, colours and URL template (one %s for the query). */
public final class SuggestionTemplate {
    public final int id;
    public final int textRes;
    public final String format;
    public final int startColor;
    public final int endColor;

    public SuggestionTemplate(int id, int textRes, String format, int startColor, int endColor) {
        this.id = id;
        this.textRes = textRes;
        this.format = format;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
