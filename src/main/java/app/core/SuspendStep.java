/*
 * Lets one step's fixed parameters be called as a two-argument Kotlin function: invoke forwards
 * the stored fields, the given StepContext and a flags value to StepRunner.run, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuspendStep implements Function2 {
    public final int state;
    public final int offset;
    public final String name;
    public final String label;
    public final StepKind kind;
    public final boolean isFinal;
    public final Function0 next;
    public final Function0 delegate;

    /**
     * Each field is assigned once here and afterwards only read by invoke.
     */
    public SuspendStep(int state, int offset, String name, String label, StepKind kind, boolean isFinal, Function0 next, Function0 delegate, int mask) {
        this.state = state;
        this.offset = offset;
        this.name = name;
        this.label = label;
        this.kind = kind;
        this.isFinal = isFinal;
        this.next = next;
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // the second argument is not used; flags are always derived from 1
        StepContext context = (StepContext) p1;
        int flags = Flags.of(1);
        StepRunner.run(state, offset, name, label, kind, isFinal, next, delegate, context, flags);
        // Whatever the runner does, callers always receive the shared Unit instance.
        return Unit.INSTANCE;
    }
}
