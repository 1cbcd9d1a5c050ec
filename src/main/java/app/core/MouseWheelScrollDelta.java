/*
 * Immutable record of one mouse-wheel scroll amount, stored as a packed offset in a long, with its
 * time in milliseconds and a flag saying whether to apply it at once. Deltas are merged with plus.
 * equals compares the value with PackedOffset.isEqual and compares the other two fields directly.
 */
package app.core;

public final class MouseWheelScrollDelta {
    public final long timeMillis;
    public final boolean shouldApplyImmediately;
    public final long value;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MouseWheelScrollDelta) {
                MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
                if (PackedOffset.isEqual(this.value, other.value) && this.timeMillis == other.timeMillis && this.shouldApplyImmediately == other.shouldApplyImmediately) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = DialogFactory.mixHash(Long.hashCode(this.value) * 31, this.timeMillis, 31);
        return Boolean.hashCode(this.shouldApplyImmediately) + hash;
    }

    @Override
    public final String toString() {
        return MigrationUtils.appendClosing(new StringBuilder("MouseWheelScrollDelta(value=")
                .append((Object) PackedOffset.format(this.value)).append(", timeMillis=")
                .append(this.timeMillis).append(", shouldApplyImmediately="), this.shouldApplyImmediately, ')');
    }

    /**
     * Merging sums the packed offsets through PackedOffset.plus and keeps the later time, so times
     * 100 and 250 give 250. It keeps this delta's shouldApplyImmediately flag and ignores the
     * other's.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(PackedOffset.plus(this.value, other.value),
                Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }
}
