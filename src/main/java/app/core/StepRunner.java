package app.core;

import kotlin.jvm.functions.Function0;

public abstract class StepRunner {
    /** Shows the step in the context and keeps a SuspendStep there that runs it again. */
    public static void run(int state, int offset, String name, String label, StepKind kind, boolean isFinal, Function0 next, Function0 delegate, StepContext context, int flags) {
        context.name = name;
        context.label = label;
        context.flags = flags;
        context.runs++;
        context.restart = new SuspendStep(state, offset, name, label, kind, isFinal, next, delegate, flags);
    }
}
