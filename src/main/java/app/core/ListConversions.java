/*
 * Copies any collection into a new ArrayList, keeping the collection's iteration order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListConversions {
    public static List toList(Collection items) {
        return new ArrayList(items);
    }
}
