package app.core;

import java.util.Arrays;

/** Object to int map with open index access (Compose's MutableObjectIntMap): indexOf gives the slot in values. */
public final class ObservationMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public int size;

    /** The slot of key, or -1. */
    public final int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (this.keys[i] == key || (this.keys[i] != null && this.keys[i].equals(key))) {
                return i;
            }
        }
        return -1;
    }

    public final void put(int value, Object key) {
        int index = indexOf(key);
        if (index < 0) {
            if (this.size == this.keys.length) {
                this.keys = Arrays.copyOf(this.keys, this.size * 2);
                this.values = Arrays.copyOf(this.values, this.size * 2);
            }
            index = this.size++;
            this.keys[index] = key;
        }
        this.values[index] = value;
    }
}
