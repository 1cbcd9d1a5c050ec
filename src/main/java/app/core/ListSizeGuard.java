/*
 * reportInvalid logs at error level with an IllegalArgumentException attached and does not throw;
 * throwUnknownIndex always throws UnknownFieldException.
 */
package app.core;

import android.util.Log;
import kotlinx.serialization.UnknownFieldException;

/** Reports invalid arguments and rejects unknown serial element indices. */
public final class ListSizeGuard {
    private ListSizeGuard() {
    }

    public static void reportInvalid(double value, String name) {
        // Name and value are joined with no space, so name "size=" with 2.0 logs "Invalid
        // size=2.0".
        Log.e("ListSizeGuard", "Invalid " + name + value, new IllegalArgumentException(name + value));
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
