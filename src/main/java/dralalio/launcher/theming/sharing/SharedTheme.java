package dralalio.launcher.theming.sharing;

/** A shared theme; ServiceFactory reads its Companion. */
public final class SharedTheme {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
