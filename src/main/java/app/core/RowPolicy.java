package app.core;

/** How a row places its children. */
public final class RowPolicy extends LayoutPolicy {
    public final SpacedArrangement arrangement;

    public RowPolicy(SpacedArrangement arrangement, BoxAlignment alignment) {
        super(alignment);
        this.arrangement = arrangement;
    }
}
