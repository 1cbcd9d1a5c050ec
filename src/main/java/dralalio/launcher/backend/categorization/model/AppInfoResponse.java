package dralalio.launcher.backend.categorization.model;

/** App categorization response; DefaultProvider reads its Companion. */
public final class AppInfoResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
