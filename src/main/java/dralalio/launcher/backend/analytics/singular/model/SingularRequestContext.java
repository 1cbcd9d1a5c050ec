package dralalio.launcher.backend.analytics.singular.model;

/** Analytics request context; ServiceFactory reads its Companion. */
public final class SingularRequestContext {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
