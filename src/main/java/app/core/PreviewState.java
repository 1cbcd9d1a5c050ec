/*
 * Holds one flag, ready, fixed when the state is made.
 */
package app.core;

public final class PreviewState {
    public final boolean ready;

    public PreviewState(boolean ready) {
        this.ready = ready;
    }
}
