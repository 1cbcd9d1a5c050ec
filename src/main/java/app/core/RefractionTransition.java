package app.core;

/** Pages change under the refraction sweep. */
public final class RefractionTransition implements TransitionStyle {
    public static final RefractionTransition INSTANCE = new RefractionTransition();

    private RefractionTransition() {
    }
}
