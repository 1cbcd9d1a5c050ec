package app.core;

/** The seek position the scene shows (a TimeSpan). */
public final class SeekBarState {
    public final MutableValue seekHandle;

    public SeekBarState(MutableValue seekHandle) {
        this.seekHandle = seekHandle;
    }
}
