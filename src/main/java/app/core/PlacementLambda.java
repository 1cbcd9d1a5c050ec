package app.core;

/** Placement of a spaced row's children (kind 25: start-aligned). */
public final class PlacementLambda {
    public final int kind;

    public PlacementLambda(int kind) {
        this.kind = kind;
    }
}
