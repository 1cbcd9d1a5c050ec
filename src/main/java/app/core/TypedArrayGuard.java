package app.core;

import android.content.res.TypedArray;

public final class TypedArrayGuard {
    /** Throws when the attribute at index has no value in the array. */
    public static void checkAttribute(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
