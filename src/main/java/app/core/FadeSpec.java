package app.core;

/** A tween: duration and delay are raw durations. */
public final class FadeSpec {
    public final long duration;
    public final long delay;

    public FadeSpec(long duration, long delay) {
        this.duration = duration;
        this.delay = delay;
    }
}
