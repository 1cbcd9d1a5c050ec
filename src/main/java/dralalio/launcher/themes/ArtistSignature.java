package dralalio.launcher.themes;

/** An artist's asset in a theme; DefaultProvider reads its Factory. */
public final class ArtistSignature {
    public static final Factory Factory = new Factory();

    public static final class Factory {
    }
}
