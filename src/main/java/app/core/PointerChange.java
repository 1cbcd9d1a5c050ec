/*
 * Immutable snapshot of one pointer in an input event, paired with its values at the previous
 * event so the two can be compared. For example, previousDown false with down true marks a press.
 */
package app.core;

import java.util.List;

public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    /**
     * Fixed at construction, so nothing in this class can mark the change consumed afterwards.
     */
    public final boolean consumed;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final boolean activeHover;

    /**
     * All fourteen values are stored exactly as given, without checks. historical keeps the
     * caller's list reference rather than a copy.
     */
    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, boolean consumed, int type, List historical, long scrollDelta, long originalPosition, boolean activeHover) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.consumed = consumed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.activeHover = activeHover;
    }
}
