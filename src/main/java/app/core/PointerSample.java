/*
 * Mutable pointer sample whose public fields are filled in place. Unlike PointerChange, it records
 * an on-screen position and an initially consumed flag, and it has no previous-event values.
 */
package app.core;

import java.util.List;

public final class PointerSample {
    public long id;
    public long uptime;
    public long position;
    public long positionOnScreen;
    public boolean down;
    public float pressure;
    public boolean initiallyConsumed;
    public int type;
    public List historical;
    public long scrollDelta;
    public long originalPosition;
    public boolean activeHover;
}
