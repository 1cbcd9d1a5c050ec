package app.core;

/** A fade-in whose progress (0..1) is an animated value. */
public final class FadeAnimation {
    public final Object progress;

    public FadeAnimation(Object progress) {
        this.progress = progress;
    }
}
