/*
 * Holds one Function1 step, fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class StepHolder {
    public final Function1 step;

    public StepHolder(Function1 step) {
        this.step = step;
    }
}
