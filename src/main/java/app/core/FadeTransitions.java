package app.core;

/** The fade used when no other transition applies. */
public final class FadeTransitions {
    public static final FadeTransition DEFAULT = new FadeTransition();

    private FadeTransitions() {
    }
}
