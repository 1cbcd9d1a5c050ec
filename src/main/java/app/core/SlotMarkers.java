/*
 * A single marker object for slots that hold no value yet.
 */
package app.core;

public final class SlotMarkers {
    /**
     * A plain Object, so it matches only itself under identity comparison and never equals any
     * stored value.
     */
    public static final Object PENDING = new Object();
}
