package app.core;

/** Picks a part of a widget screen's state (0: first, 1: second). */
public final class ScreenSelector {
    public final int index;
    public final ScreenState state;

    public ScreenSelector(int index, Object continuation, ScreenState state) {
        this.index = index;
        this.state = state;
    }
}
