package app.core;

/** toString helpers: "prefix" + a + "middle" + b + "next", then value + suffix. */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    public static StringBuilder startString(int first, int second, String prefix, String middle, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    public static String endString(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
