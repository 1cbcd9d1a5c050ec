/*
 * Immutable holder for one dialog's settings: a kind, flags, an int values array, a count,
 * gravity, padding, margin, radius and a click handler, all fixed in the constructor.
 */
package app.core;

public final class DialogConfig {
    public final int kind;
    public final int[] values;
    public final int flags;
    public final int count;
    public final int gravity;
    public final int padding;
    public final int margin;
    public final int radius;
    public final ClickHandler listener;

    /**
     * Parameters take flags before values, unlike the field order, so positional callers must
     * follow this order.
     */
    public DialogConfig(int kind, int flags, int[] values, int count, int gravity, int padding, int margin, int radius, ClickHandler listener) {
        this.kind = kind;
        this.values = values;
        this.flags = flags;
        this.count = count;
        this.gravity = gravity;
        this.padding = padding;
        this.margin = margin;
        this.radius = radius;
        this.listener = listener;
    }
}
