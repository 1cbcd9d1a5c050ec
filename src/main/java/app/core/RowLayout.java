/*
 * Builds a new RowPolicy from the arrangement and alignment on each call.
 */
package app.core;

public final class RowLayout {
    public static RowPolicy measurePolicy(SpacedArrangement arrangement, BoxAlignment alignment, SlotComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
