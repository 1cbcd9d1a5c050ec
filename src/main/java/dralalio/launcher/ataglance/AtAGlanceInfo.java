package dralalio.launcher.ataglance;

/** At-a-glance info; DefaultProvider reads its Companion. */
public final class AtAGlanceInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
