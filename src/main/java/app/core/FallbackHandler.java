package app.core;

/** A fallback that must be made ready before use; reset returns it to its start state. */
public class FallbackHandler {
    public boolean ready;
    public int uses;

    public void reset() {
        this.uses = 0;
        this.ready = false;
    }
}
