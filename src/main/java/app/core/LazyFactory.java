/*
 * Wraps an initializer in a Kotlin Lazy, shifting the one-based mode number down by one to index
 * the thread-safety modes.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    /** mode 1, 2, 3: synchronized, publication, none. */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}
