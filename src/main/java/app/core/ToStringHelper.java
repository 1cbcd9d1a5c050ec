package app.core;

/** toString of a two-int value: prefix + a + middle + b + suffix. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String twoInts(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
