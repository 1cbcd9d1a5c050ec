package app.core;

import java.util.ArrayList;
import java.util.List;

/** Slots that may hold SlotMarkers.PENDING until a value is stored; release empties one. */
public final class SlotList {
    public final List<Object> slots = new ArrayList<>();

    public int count() {
        return this.slots.size();
    }

    public Object slotAt(int index) {
        return this.slots.get(index);
    }

    public void release(int index) {
        this.slots.set(index, null);
    }
}
