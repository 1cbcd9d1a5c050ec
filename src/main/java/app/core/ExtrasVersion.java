package app.core;

/** The version of the Extras layout. */
public final class ExtrasVersion {
    public static int current = 1;
}
