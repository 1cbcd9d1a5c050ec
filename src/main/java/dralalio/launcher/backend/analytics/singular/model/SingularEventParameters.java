package dralalio.launcher.backend.analytics.singular.model;

/** Analytics event parameters; ServiceFactory reads its Companion. */
public final class SingularEventParameters {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
