/*
 * Joins items into one string. The separator goes only between items, and each item is mapped
 * through transform or, without one, through String.valueOf.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ListJoiner {
    private ListJoiner() {
    }

    // Bit 4 of mask keeps the default ", " separator.
    public static String joinWithSeparator$default(Iterable items, int mask, CharSequence separator, Function1 transform) {
        CharSequence sep = (mask & 4) != 0 || separator == null ? ", " : separator;
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            if (out.length() > 0) {
                out.append(sep);
            }
            // The transform must return a CharSequence. For example, items 1 and 2 with no
            // transform and mask 4 give "1, 2".
            out.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
        }
        return out.toString();
    }
}
