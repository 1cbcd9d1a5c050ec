package app.core;

/** Turning on web search suggestions after the privacy notice. */
public final class WebSuggestionsAction {
    public final PreferenceValue enabled;

    public WebSuggestionsAction(PreferenceValue enabled) {
        this.enabled = enabled;
    }
}
