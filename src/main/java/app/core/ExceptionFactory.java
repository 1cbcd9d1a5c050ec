package app.core;

public final class ExceptionFactory {
    public static String appendInt(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String buildCacheName(String prefix, String key, String extension) {
        return prefix + key + extension;
    }
}
