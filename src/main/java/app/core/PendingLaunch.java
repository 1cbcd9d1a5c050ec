/*
 * Immutable pairing of a who string with an integer request code.
 */
package app.core;

public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
