/*
 * Filters a list into a new list and keeps the items that match in their original order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SectionBuilder {
    private SectionBuilder() {
    }

    /** The entries the filter keeps, in order. */
    public static List build(List items, SectionFilter filter) {
        // A fresh list, so the input is left unchanged; an empty input gives an empty result.
        List<Object> sections = new ArrayList<>();
        for (Object item : items) {
            if (filter.test(item)) {
                sections.add(item);
            }
        }
        return sections;
    }
}
