package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    /** A new list: a's elements, then b's. */
    public static List plus(List a, List b) {
        ArrayList all = new ArrayList(a.size() + b.size());
        all.addAll(a);
        all.addAll(b);
        return all;
    }
}
