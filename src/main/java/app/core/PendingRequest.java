package app.core;

/** A request made at one generation of its gate. */
public final class PendingRequest {
    public final int generation;

    public PendingRequest(int generation) {
        this.generation = generation;
    }
}
