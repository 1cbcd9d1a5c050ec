/*
 * Looks up a string resource by id, using the Context held in the composer.
 */
package app.core;

import android.content.Context;

public final class StringResources {
    public static String get(int res, SlotComposer composer) {
        // The Context is read from the composer under PlatformLocals.CONTEXT and then cast.
        return ((Context) composer.consume(PlatformLocals.CONTEXT)).getString(res);
    }
}
