/*
 * Builds and throws an IllegalStateException from three message parts.
 */
package app.core;

public final class StateErrors {
    private StateErrors() {
    }

    public static void throwIllegalState(String prefix, Object subject, String suffix) {
        // The subject becomes text through string concatenation, so a null subject reads as
        // "null".
        throw new IllegalStateException(prefix + subject + suffix);
    }
}
