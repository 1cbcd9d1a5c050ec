/*
 * Marks a sublist as RandomAccess, passing all four constructor arguments straight to SubListBase.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class SubListImpl extends SubListBase implements RandomAccess {
    public SubListImpl(RootList root, Object mutableList, List list, SubListBase subList) {
        super(root, mutableList, list, subList);
    }
}
