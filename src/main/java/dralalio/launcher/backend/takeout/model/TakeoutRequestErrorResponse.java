package dralalio.launcher.backend.takeout.model;

/** Takeout error response; ServiceFactory reads its Companion. */
public final class TakeoutRequestErrorResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
