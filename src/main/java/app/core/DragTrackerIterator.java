/*
 * Gives the elements of an androidx ArraySet in index order through valueAt, from index 0 up to
 * the set's size.
 */
package app.core;

import androidx.collection.ArraySet;

import java.util.Iterator;

/** Walks an ArraySet of trackers by index. */
public final class DragTrackerIterator implements Iterator {
    public final ArraySet set;
    /**
     * Position of the next element. It starts at 0, each next call raises it by one, and hasNext
     * checks it against the current size.
     */
    public int index;

    public DragTrackerIterator(ArraySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.set.size();
    }

    @Override
    public Object next() {
        return this.set.valueAt(this.index++);
    }
}
