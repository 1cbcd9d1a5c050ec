package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made by factory on first use. */
public final class LazyHolder {
    public final Lazy lazy;

    public LazyHolder(Function0 factory) {
        this.lazy = LazyKt.lazy(factory);
    }
}
