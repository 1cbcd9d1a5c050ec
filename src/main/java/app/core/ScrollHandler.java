/*
 * Converts float deltas to long offsets and back, flips offsets when the direction is reversed,
 * and passes offsets to the scroller function.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Scrolls a target by pixel offsets along one axis. */
public final class ScrollHandler {
    public final boolean reverseDirection;
    public final Object scrollScope;
    public final Function1 scroller;

    public ScrollHandler(boolean reverseDirection, Object scrollScope, Function1 scroller) {
        this.reverseDirection = reverseDirection;
        this.scrollScope = scrollScope;
        this.scroller = scroller;
    }

    public final long reverseIfNeeded(long offset) {
        // Negates when reversed, so applying it twice gives back the original offset.
        return this.reverseDirection ? -offset : offset;
    }

    public final long toOffset(float delta) {
        // The cast truncates toward zero: 2.9f gives 2 and -2.9f gives -2.
        return (long) delta;
    }

    public final float toFloat(long offset) {
        return (float) offset;
    }

    /** Returns the part of offset the target consumed. */
    public final long performScroll(Object scope, long offset, int source) {
        // The result must be a Number or the cast throws; scope and source take no part in it.
        return ((Number) this.scroller.invoke(offset)).longValue();
    }
}
