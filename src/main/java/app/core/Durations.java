package app.core;

/** Animation lengths in milliseconds. */
public enum Durations {
    MEDIUM(300L);

    public final long millis;

    Durations(long millis) {
        this.millis = millis;
    }
}
