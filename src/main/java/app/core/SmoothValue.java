package app.core;

/** A value animated towards its target; threshold is the smallest visible change. */
public final class SmoothValue {
    public final float threshold;

    public SmoothValue(float threshold) {
        this.threshold = threshold;
    }
}
