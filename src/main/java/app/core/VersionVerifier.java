package app.core;

/** Accepts the numbers of known versions: zero and up. */
public final class VersionVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();

    public final boolean isInRange(int number) {
        return number >= 0;
    }
}
