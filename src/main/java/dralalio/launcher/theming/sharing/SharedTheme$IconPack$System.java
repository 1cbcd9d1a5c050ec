package dralalio.launcher.theming.sharing;

/** The system icon pack of a shared theme; ServiceFactory reads its Companion. */
public final class SharedTheme$IconPack$System {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
