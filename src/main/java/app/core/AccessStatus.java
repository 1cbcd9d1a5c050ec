/*
 * Access outcome; finished is true only for GRANTED.
 */
package app.core;

public enum AccessStatus {
    DENIED(false),
    GRANTED(true);

    public final boolean finished;

    AccessStatus(boolean finished) {
        this.finished = finished;
    }
}
