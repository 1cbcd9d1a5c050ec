/*
 * Gives an AbstractList view whose reads and writes go straight to the backing list. Sizes and
 * indexes are those of the backing list. Only structural changes (add, remove) bump modCount; set
 * does not.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

/** View over list, a range of root's items; changes go through to list. */
public class SubListBase extends AbstractList {
    public final RootList root;
    public final Object mutableList;
    public final List list;
    public final SubListBase parent;

    public SubListBase(RootList root, Object mutableList, List list, SubListBase parent) {
        this.root = root;
        this.mutableList = mutableList;
        this.list = list;
        this.parent = parent;
    }

    @Override
    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object set(int index, Object element) {
        return this.list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        // modCount is AbstractList's change counter; bumping it lets the iterators AbstractList
        // hands out fail fast after an add made through this view.
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        // Same counter as in add, so an iterator opened before a removal throws
        // ConcurrentModificationException on its next step.
        this.modCount++;
        return this.list.remove(index);
    }
}
