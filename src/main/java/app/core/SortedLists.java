package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Searching sorted lists. */
public final class SortedLists {
    private SortedLists() {
    }

    /** The item's index, or -(insertion point) - 1 when absent, as Collections.binarySearch. */
    public static <T> int sort(List<T> list, T item, Comparator<? super T> comparator) {
        return Collections.binarySearch(list, item, comparator);
    }
}
