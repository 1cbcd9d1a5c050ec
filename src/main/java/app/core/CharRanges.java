package app.core;

import kotlin.ranges.CharRange;

/** Number of characters in a range. */
public final class CharRanges {
    private CharRanges() {
    }

    public static int size(CharRange range) {
        return range.isEmpty() ? 0 : range.getLast() - range.getFirst() + 1;
    }
}
