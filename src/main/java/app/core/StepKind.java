package app.core;

/** Kind of a flow step, carried by SuspendStep to StepRunner. */
public enum StepKind {
}
