/*
 * Small list helpers: getting the first element, pairing elements by index, and building growable
 * ArrayLists from arrays or varargs.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListUtils {
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** Pairs of same-index elements, as long as the shorter list. */
    public static List zip(List a, List b) {
        // Lists of 3 and 5 elements give 3 pairs; the extra elements of the longer list are
        // dropped.
        int size = Math.min(a.size(), b.size());
        ArrayList pairs = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            pairs.add(new ValuePair(a.get(i), b.get(i)));
        }
        return pairs;
    }

    public static List listOf(Object[] items) {
        return of(items);
    }

    public static KeyHandlerList createListBuilder() {
        return new KeyHandlerList();
    }

    /** The built list. */
    public static KeyHandlerList build(KeyHandlerList builder) {
        return builder;
    }

    public static List of(Object... items) {
        // The result is copied into a new ArrayList, so it can grow, unlike the fixed-size view
        // that Arrays.asList returns.
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
