package app.core;

public final class MigrationUtils {
    private MigrationUtils() {}

    public static String concat(String prefix, Object first, String separator, Object second, String suffix) {
        return prefix + first + separator + second + suffix;
    }
}
