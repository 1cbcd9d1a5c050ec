/*
 * Wraps one insertion-ordered LinkedHashMap that the constructors and methods fill with different
 * key and value kinds. These are enum constants keyed by serialized name, KeyedEntry objects keyed
 * by EntryKey, or PackedRecord objects keyed by their first id. Callers must use only the methods
 * that match what an instance holds, since each one casts values to its own expected type.
 * Iteration, and so pack's output order, follows insertion order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerializedEnumMap {
    public final LinkedHashMap entries;

    public SerializedEnumMap(int i) {
        // Both branches create an empty map, so the argument does not change the result.
        switch (i) {
            case 2:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    public SerializedEnumMap(Class cls) {
        Object[] enumConstants = cls.getEnumConstants();
        if (enumConstants == null) {
            Check.fail("Required value was null.");
            throw null;
        }
        // Capacity is derived from the constant count but is kept at 16 or more.
        int capacity = CollectionCapacity.mapCapacity(enumConstants.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap byName = new LinkedHashMap(capacity);
        for (Object obj : enumConstants) {
            // Every constant must implement HasSerializedName; a later constant with the same
            // serialized name replaces the earlier one.
            byName.put(((HasSerializedName) ((Enum) obj)).getSerialized(), obj);
        }
        this.entries = byName;
    }

    /**
     * Concatenates the four arrays of every stored record, in insertion order, into one record.
     * For example, values arrays of lengths 2 and 3 merge into one of length 5, with the first
     * record's elements at indexes 0 and 1.
     */
    public final PackedRecord pack() {
        ArrayList valueArrays = new ArrayList();
        ArrayList primaryArrays = new ArrayList();
        ArrayList secondaryArrays = new ArrayList();
        ArrayList idArrays = new ArrayList();
        for (PackedRecord packed : (Collection<PackedRecord>) this.entries.values()) {
            valueArrays.add(packed.values);
            primaryArrays.add(packed.primary);
            secondaryArrays.add(packed.secondary);
            idArrays.add(packed.ids);
        }
        Object[] array = valueArrays.toArray(new int[valueArrays.size()][]);
        long total = 0;
        for (int[] part : (int[][]) array) {
            total += part.length;
        }
        // The sum is kept in a long so the check can catch totals above Integer.MAX_VALUE before
        // the narrowed int sizes the array.
        int size = (int) total;
        RewardTextFactory.checkArgument(total, "the total number of elements (%s) in the arrays must fit in an int", total == ((long) size));
        int[] merged = new int[size];
        int offset = 0;
        for (int[] part : (int[][]) array) {
            System.arraycopy(part, 0, merged, offset, part.length);
            offset += part.length;
        }
        long[] primary = LongArrays.concat((long[][]) primaryArrays.toArray(new long[primaryArrays.size()][]));
        long[] secondary = LongArrays.concat((long[][]) secondaryArrays.toArray(new long[secondaryArrays.size()][]));
        long[] ids = LongArrays.concat((long[][]) idArrays.toArray(new long[idArrays.size()][]));
        return new PackedRecord(merged, primary, secondary, ids);
    }

    public final KeyedEntry remove(EntryKey key) {
        return (KeyedEntry) this.entries.remove(key);
    }

    /**
     * A KeyedEntry is created and stored on first request, so repeated calls with an equal key
     * return the same instance.
     */
    public final KeyedEntry getOrCreate(EntryKey key) {
        LinkedHashMap entries = this.entries;
        Object obj = entries.get(key);
        if (obj == null) {
            obj = new KeyedEntry(key);
            entries.put(key, obj);
        }
        return (KeyedEntry) obj;
    }

    public final void addIfAbsent(PackedRecord packed) {
        // Records with no ids are ignored. Otherwise the first id is the key, and an existing
        // entry for that id is kept, not replaced.
        if (packed.ids.length <= 0) {
            return;
        }
        Long id = Long.valueOf(packed.ids[0]);
        Map map = this.entries;
        if (!map.containsKey(id)) {
            map.put(Long.valueOf(packed.ids[0]), packed);
        }
    }

    public final List removeMatching(String str) {
        // Matches are collected first and removed afterwards, because removing from entries while
        // iterating its entry set would throw ConcurrentModificationException.
        LinkedHashMap matches = new LinkedHashMap();
        LinkedHashMap entries = this.entries;
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            if (ValueChecks.areEqual(((EntryKey) entry.getKey()).name, str)) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        for (EntryKey key : (Set<EntryKey>) matches.keySet()) {
            entries.remove(key);
        }
        return ListConversions.toList(matches.values());
    }

    public final Enum findEnum(Object obj) {
        Enum value = (Enum) this.entries.get(obj);
        if (value != null) {
            return value;
        }
        // On a miss the key is reported and null is returned if reportMissing returns normally.
        SizeSpec.reportMissing(obj);
        return null;
    }
}
