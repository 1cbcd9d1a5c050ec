package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A small slot table: each composition reads its remembered slots in order, and side effects run
 * when the composition ends.
 */
public final class SlotComposer {
    public long compoundKey;
    public final Map<Object, Object> locals = new HashMap<>();
    public final ArrayList<Object> slots = new ArrayList<>();
    public final ArrayList<ValueSupplier> sideEffects = new ArrayList<>();
    public int cursor;

    public SlotComposer(long compoundKey) {
        this.compoundKey = compoundKey;
    }

    public final Object consume(Object local) {
        return this.locals.get(local);
    }

    public final Object rememberedValue() {
        if (this.cursor == this.slots.size()) {
            this.slots.add(ComposerEmpty.INSTANCE);
        }
        return this.slots.get(this.cursor++);
    }

    public final void updateRememberedValue(Object value) {
        this.slots.set(this.cursor - 1, value);
    }

    /** True when value differs from what this slot held in the last composition. */
    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != ComposerEmpty.INSTANCE && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedString(String value) {
        return changed(value);
    }

    /** Ends a composition: runs the scheduled side effects and rewinds the slots. */
    public final void endComposition() {
        for (ValueSupplier effect : this.sideEffects) {
            effect.invoke();
        }
        this.sideEffects.clear();
        this.cursor = 0;
    }
}
