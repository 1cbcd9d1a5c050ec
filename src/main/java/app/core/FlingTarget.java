/*
 * Declares a fling receiver: its scroll factor, starting a fling and stopping one.
 */
package app.core;

public interface FlingTarget {
    float getScrollFactor();

    boolean onFling(float velocity);

    void stopFling();
}
