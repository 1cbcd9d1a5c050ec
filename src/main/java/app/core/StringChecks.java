/*
 * A substring test that can optionally ignore case.
 */
package app.core;

import java.util.Locale;

/** String tests. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale; an empty
        // part always matches.
        return ignoreCase ? text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)) : text.contains(part);
    }
}
