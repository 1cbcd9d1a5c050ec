package app.core;

/**
 * Immutable map from long keys to values, held as parallel arrays; lookups assume keys are sorted
 * ascending over the first size slots.
 */
public final class LongSparseMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over keys; returns the index on a hit, otherwise a negative value. Example:
     * keys {10, 20, 30}, key 25 gives ~2 = -3.
     */
    public final int indexOfKey(long key) {
        int lo = 0;
        int hi = this.size - 1;
        /* Fast paths for empty and single-element arrays */
        if (hi != -1) {
            long[] ks = this.keys;
            if (hi != 0) {
                while (lo <= hi) {
                    int mid = (lo + hi) >>> 1;
                    long cmp = ks[mid] - key;
                    if (cmp >= 0L) {
                        if (cmp > 0L) hi = mid - 1;
                        else return mid;
                    } else lo = mid + 1;
                }
                return ~lo;
            }
            long k = ks[0];
            if (k == key) return 0;
            return k > key ? -1 : -2;
        }
        return -1;
    }

    /**
     * Returns a new map and leaves this one unchanged; slots whose value is null are dropped from
     * the copy.
     */
    public final LongSparseMap put(long key, Object value) {
        Object[] oldValues = this.values;
        int liveCount = 0;
        // The new arrays hold every non-null value plus the inserted entry, which replaces an
        // entry under the same key.
        for (int n = 0; n < oldValues.length; n++) if (oldValues[n] != null && this.keys[n] != key) liveCount++;
        int newSize = liveCount + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        // With no live values, the result is just the new entry.
        if (newSize <= 1) {
            newKeys[0] = key;
            newValues[0] = value;
        } else {
            int j = 0, i = 0;
            /* Copy keys/values whose value slot is live and whose key is below key, in sorted order. */
            while (j < newSize && i < this.size) {
                long k = this.keys[i];
                Object v = oldValues[i];
                // Insert before the first larger key; an entry under an equal key is dropped.
                if (k > key) {
                    newKeys[j] = key;
                    newValues[j] = value;
                    j++;
                    break;
                }
                if (v != null && k != key) {
                    newKeys[j] = k;
                    newValues[j] = v;
                    j++;
                }
                i++;
            }
            // Every old key was at most key, so the new entry goes last. Example: keys {1, 3}, put
            // 5 gives {1, 3, 5}.
            if (i == this.size) {
                /* No existing key is greater than `key`; append at end. */
                newKeys[liveCount] = key;
                newValues[liveCount] = value;
            } else {
                /* Copy the remainder. */
                while (j < newSize) {
                    long k = this.keys[i];
                    Object v = oldValues[i];
                    if (v != null) {
                        newKeys[j] = k;
                        newValues[j] = v;
                        j++;
                    }
                    i++;
                }
            }
        }
        return new LongSparseMap(newSize, newKeys, newValues);
    }
}
