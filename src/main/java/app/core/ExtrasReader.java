/*
 * Static lookup in the Extras map; it returns null when the key is absent.
 */
package app.core;

/** Reads Extras. */
public final class ExtrasReader {
    private ExtrasReader() {
    }

    public static Object get(Extras extras, ExtrasKey key) {
        return extras.values.get(key);
    }
}
