/*
 * Immutable 128-bit identifier stored as two longs. Ordering compares the most significant half
 * first and uses the least significant half only to break ties, both unsigned. equals checks both
 * halves, and hashCode mixes them with XOR. toString writes the 36-character hyphenated form.
 */
package app.core;

import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public static final UuidValue NIL = new UuidValue(0L, 0L);


    public UuidValue(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(Object other) {
        UuidValue other2 = (UuidValue) other;
        long ownBits = this.mostSignificantBits;
        long otherBits = other2.mostSignificantBits;
        if (ownBits != otherBits) {
            // Unsigned comparison makes a half of -1, with all bits set, sort after a half of 1,
            // not before it.
            return Long.compareUnsigned(ownBits, otherBits);
        }
        return Long.compareUnsigned(this.leastSignificantBits, other2.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UuidValue)) {
            return false;
        }
        UuidValue other2 = (UuidValue) other;
        if (this.mostSignificantBits == other2.mostSignificantBits && this.leastSignificantBits == other2.leastSignificantBits) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash symmetric: bits (5, 3) give 5 ^ 3 = 6, the same as (3, 5), so swapped
        // halves always collide.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // 36 characters: five groups separated by '-' (45)
        byte[] bytes = new byte[36];
        // Groups start at offsets 0, 9, 14, 19 and 24, with hyphens at 8, 13, 18 and 23. The first
        // three groups come from the most significant long and the last two from the least, and
        // the final group fills positions 24 to 35.
        UuidHelpersKt.writeDigits(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        UuidHelpersKt.writeDigits(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        UuidHelpersKt.writeDigits(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        UuidHelpersKt.writeDigits(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        UuidHelpersKt.writeDigits(this.leastSignificantBits, bytes, 24, 2, 8);
        return new String(bytes, AppCharsets.DEFAULT);
    }
}
