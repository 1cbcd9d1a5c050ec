package app.core;

import kotlin.jvm.functions.Function2;

/** What StepRunner.run works in: the step shown last and how to run it again. */
public final class StepContext {
    public String name;
    public String label;
    public int runs;
    public int flags;
    public Function2 restart;
}
