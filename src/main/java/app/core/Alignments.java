/*
 * Fixed, shared alignment constants, each a BoxAlignment built from two float coordinates that lie
 * between -1 and 1.
 */
package app.core;

public final class Alignments {
    public static final BoxAlignment topStart = new BoxAlignment(-1.0f, -1.0f);
    public static final BoxAlignment center = new BoxAlignment(0.0f, 0.0f);
    public static final BoxAlignment bottomCenter = new BoxAlignment(0.0f, 1.0f);
    public static final BoxAlignment centerVertically = new BoxAlignment(-1.0f, 0.0f);
}
