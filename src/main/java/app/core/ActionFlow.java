package app.core;

import kotlin.jvm.functions.Function2;

/** A source of values handed to a collector; collecting runs it and gives what it returns. */
public final class ActionFlow {
    public final Object collect(Function2 collector) {
        return collector.invoke(this, null);
    }
}
