/*
 * Immutable settings that space children: a gap, a mirroring flag and an alignment.
 */
package app.core;

/** Children spaced by a gap in dp. */
public final class SpacedArrangement {
    public final float spacing;
    public final boolean rtlMirror;
    public final Object alignment;

    /**
     * The values are fixed here and never change afterwards.
     */
    public SpacedArrangement(float spacing, boolean rtlMirror, Object alignment) {
        this.spacing = spacing;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
