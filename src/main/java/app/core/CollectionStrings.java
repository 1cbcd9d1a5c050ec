package app.core;

import kotlin.jvm.functions.Function1;

/** Joins the elements of a collection into one string. */
public final class CollectionStrings {
    private CollectionStrings() {
    }

    /**
     * Each element goes through transform (when given) and the results are joined with separator,
     * between prefix and postfix. Mask bits 2 and 4 put "" for the prefix and postfix.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        StringBuilder sb = new StringBuilder(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            sb.append(transform != null ? transform.invoke(item) : item);
        }
        return sb.append(postfix).toString();
    }
}
