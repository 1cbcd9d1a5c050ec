package app.core;

/** One step of a stepped job; start runs it. */
public final class Step {
    public final Runnable start;

    public Step(Runnable start) {
        this.start = start;
    }
}
