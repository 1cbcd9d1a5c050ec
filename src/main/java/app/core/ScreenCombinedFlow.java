package app.core;

/** A screen flow with the selectors and positions that pick what it shows. */
public final class ScreenCombinedFlow {
    public final ScreenFlow flow;
    public final ScreenSelector second;
    public final ScreenSelector first;
    public final Position start;
    public final Position end;

    public ScreenCombinedFlow(ScreenFlow flow, ScreenSelector second, ScreenSelector first, Position start, Position end, int mask) {
        this.flow = flow;
        this.second = second;
        this.first = first;
        this.start = start;
        this.end = end;
    }
}
