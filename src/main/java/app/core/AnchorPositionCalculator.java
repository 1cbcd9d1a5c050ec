package app.core;

public final class AnchorPositionCalculator {
    /** A quarter down the space below the top inset. */
    public final int preferredTop(int height, int topInset) {
        return (height - topInset) / 4;
    }
}
