/*
 * One earlier pointer sample: when it was taken, where it was on screen, and whether the pointer
 * was down.
 */
package app.core;

public final class PointerHistory {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PointerHistory(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
