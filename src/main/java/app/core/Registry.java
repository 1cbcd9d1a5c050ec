package app.core;

/** hashCode step for a nullable string: (hash + (s == null ? 0 : s.hashCode())) * multiplier. */
public final class Registry {
    private Registry() {
    }

    public static int hashString(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
