/*
 * Wraps the given array without copying it, so later writes to the array show through get and
 * size; copyToArray copies every element to the start of output.
 */
package app.core;

/** Read-only list over an array. */
public final class ArrayFrozenList extends FrozenList {
    public final Object[] items;

    public ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    public final int copyToArray(Object[] output) {
        // An output shorter than items throws IndexOutOfBoundsException before anything is copied.
        System.arraycopy(this.items, 0, output, 0, this.items.length);
        return this.items.length;
    }
}
