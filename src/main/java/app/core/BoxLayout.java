/*
 * measurePolicy wraps only the alignment in a LayoutPolicy. box appends one new node to the
 * composer's nodes, with the given modifier and a top-start policy.
 */
package app.core;

public final class BoxLayout {
    public static LayoutPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment);
    }

    /** An empty box node. */
    public static void box(UiModifier modifier, SlotComposer composer, int changed) {
        UiNode node = new UiNode();
        node.modifier = modifier;
        node.measurePolicy = measurePolicy(Alignments.topStart, false);
        composer.nodes.add(node);
    }
}
