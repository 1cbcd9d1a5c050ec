/*
 * An immutable pair of a full-width flag and a horizontal margin.
 */
package app.core;

public final class EdgeInfo {
    public final boolean fullWidth;
    public final int horizontalMargin;

    public EdgeInfo(boolean fullWidth, int horizontalMargin) {
        this.fullWidth = fullWidth;
        this.horizontalMargin = horizontalMargin;
    }
}
