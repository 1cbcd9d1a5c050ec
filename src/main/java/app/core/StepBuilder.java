package app.core;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/** Collects the haptic steps of a pattern in the order they are added. */
public final class StepBuilder {
    public final ArrayList steps = new ArrayList();

    public final void add(Function1 step) {
        this.steps.add(step);
    }
}
