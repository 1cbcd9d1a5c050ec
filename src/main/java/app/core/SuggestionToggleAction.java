package app.core;

import java.util.List;

/** The web suggestions provider picker: the providers and the preference holding the chosen id. */
public final class SuggestionToggleAction {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef(SuggestionToggleAction.class, "providerId")};
    public final PreferenceValue preference;
    public final Source source;

    public SuggestionToggleAction(PreferenceValue preference, List items) {
        this.preference = preference;
        this.source = new Source(items);
    }

    public static final class Source {
        public final List items;

        public Source(List items) {
            this.items = items;
        }
    }
}
