package app.core;

public final class AnimationSpecs {
    /** Mask bit 2 defaults the delay to 0. */
    public static FadeSpec tween(long duration, long delay, Object easing, int mask) {
        return new FadeSpec(duration, (mask & 2) != 0 ? 0L : delay);
    }
}
