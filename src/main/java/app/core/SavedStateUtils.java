/*
 * Static helpers for saved state: a byte-prefix check, conversion of a saved int or long array to
 * long[], and a Bundle lookup that raises an error naming the key when no nested Bundle is found.
 */
package app.core;

import android.os.Bundle;

import java.io.Serializable;

public abstract class SavedStateUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static boolean startsWith(byte[] array, byte[] prefix) {
        // A null prefix never matches and an empty prefix matches any array; a null array with a
        // non-null prefix throws on array.length.
        if (prefix == null || array.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] longArray = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                // Each int widens to long without loss, so {1, -2} becomes {1L, -2L}.
                longArray[i] = ints[i];
            }
            return longArray;
        }
        if (value instanceof long[]) {
            // The same array is returned rather than a copy, so callers share it; any other type,
            // including null, yields null.
            return (long[]) value;
        }
        return null;
    }

    public static final Bundle requireBundle(Bundle source, String key) {
        Bundle bundle = source.getBundle(key);
        if (bundle != null) {
            return bundle;
        }
        CoroutineGuard.throwIllegalArgument(ExceptionFactory.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }
}
