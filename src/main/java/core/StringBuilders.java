/*
 * Builds prefix, first, separator, second and suffix, in that order, into a StringBuilder the
 * caller can keep extending.
 */
package core;

public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder start(String prefix, Object first, String separator, Object second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}
