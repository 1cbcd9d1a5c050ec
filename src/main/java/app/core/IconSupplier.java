/*
 * Holds an icon loader and runs it only on the first get, through Kotlin's lazy; later calls
 * return that same drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Loads an icon on first use. */
public final class IconSupplier {
    public final Lazy icon;

    public IconSupplier(Function0 loader) {
        this.icon = LazyKt.lazy(loader);
    }

    public final Drawable get() {
        return (Drawable) icon.getValue();
    }
}
