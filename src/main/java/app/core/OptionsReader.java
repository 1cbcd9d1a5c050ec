package app.core;

public final class OptionsReader {
    private OptionsReader() {
    }

    /** The value set for key in the context's extras, else the key's default. */
    public static Object get(ImageContext context, OptionKey key) {
        return context.extras.containsKey(key) ? context.extras.get(key) : key.defaultValue;
    }
}
