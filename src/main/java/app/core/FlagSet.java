package app.core;

import java.util.function.IntConsumer;

/** A set of bit flags; the listener gets the new value after each change. */
public final class FlagSet {
    public int value;
    public IntConsumer listener;

    public final void add(int flags) {
        this.value |= flags;
        this.changed();
    }

    public final void remove(int flags) {
        this.value &= ~flags;
        this.changed();
    }

    private void changed() {
        if (this.listener != null) {
            this.listener.accept(this.value);
        }
    }
}
