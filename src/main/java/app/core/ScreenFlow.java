package app.core;

/** The values of a widget screen's state (kind 1: main content, 2: tags). */
public final class ScreenFlow {
    public final int kind;
    public final ScreenState state;

    public ScreenFlow(int kind, Object continuation, ScreenState state) {
        this.kind = kind;
        this.state = state;
    }
}
