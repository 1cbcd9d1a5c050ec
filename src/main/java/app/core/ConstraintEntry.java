/*
 * Per-view constraint entry holding one LayoutSpec for its whole life.
 */
package app.core;

public final class ConstraintEntry {
    public final LayoutSpec layout = new LayoutSpec();
}
