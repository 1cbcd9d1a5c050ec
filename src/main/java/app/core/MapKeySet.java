/*
 * A read-only key set that answers membership and size through the backing map, and iteration,
 * copying and list views through a separate key list, so the two must describe the same keys.
 */
package app.core;

import java.util.Iterator;

/**
 * Key set of a map, iterated in the order of a separate list of its keys.
 */
public final class MapKeySet extends FrozenSet {
    public final transient FrozenMap backingMap;
    public final transient ArrayFrozenList keyList;

    public MapKeySet(final FrozenMap backingMap, final ArrayFrozenList keyList) {
        this.backingMap = backingMap;
        this.keyList = keyList;
    }

    @Override
    public final FrozenList asList() {
        final ArrayFrozenList list = keyList;
        return list;
    }

    @Override
    public final boolean contains(final Object element) {
        final boolean present = backingMap.get(element) != null;
        return present;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the key list, so keys come out in list order.
        return keyList.listIterator(0);
    }

    @Override
    public final int copyToArray(final Object[] output) {
        final int copied = keyList.copyToArray(output);
        return copied;
    }

    @Override
    public final int size() {
        final int count = backingMap.entryCount;
        return count;
    }
}
