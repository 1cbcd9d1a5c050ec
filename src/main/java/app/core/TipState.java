package app.core;

/** Which tips were seen: one bit each in flags. */
public final class TipState {
    public long flags;

    public final void setFlag(boolean set, long bit) {
        this.flags = set ? this.flags | bit : this.flags & ~bit;
    }
}
