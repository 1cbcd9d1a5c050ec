/*
 * Holds two inset sources as a pair; it computes nothing from them itself.
 */
package app.core;

/** The union of two insets. */
public final class CombinedInsets {
    public final InsetsSource first;
    public final InsetsSource second;

    public CombinedInsets(InsetsSource first, InsetsSource second) {
        this.first = first;
        this.second = second;
    }
}
