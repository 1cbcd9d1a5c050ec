package app.core;

import kotlin.jvm.functions.Function1;

/** The first step of a chain of callbacks. */
public final class ChainHolder {
    public final Function1 step;

    public ChainHolder(Function1 step) {
        this.step = step;
    }

    public final void invokeChain(Object target) {
        this.step.invoke(target);
    }
}
