package app.core;

public final class PreferencesUtils {
    private PreferencesUtils() {
    }

    /** Adds the finished item to the builder and starts the next item with the given key. */
    public static PreferenceItem addItem(PreferenceGroupBuilder builder, PreferenceItem item, String nextKey) {
        builder.add(item);
        return new PreferenceItem(nextKey);
    }
}
