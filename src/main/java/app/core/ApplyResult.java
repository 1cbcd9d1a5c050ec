package app.core;

/** Outcome of applying a snapshot's changes. */
public final class ApplyResult {
    public static final ApplyResult SUCCESS = new ApplyResult(true);
    public final boolean succeeded;

    public ApplyResult(boolean succeeded) {
        this.succeeded = succeeded;
    }
}
