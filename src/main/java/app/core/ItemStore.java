package app.core;

/** A store of the model's items, known by its id; invoke records a value under a key. */
public final class ItemStore {
    public final int id;
    public final java.util.LinkedHashMap<Integer, Object> values = new java.util.LinkedHashMap<>();

    public ItemStore(int id) {
        this.id = id;
    }

    public final void invoke(int key, Object value) {
        this.values.put(key, value);
    }
}
