package app.core;

/** A serializer picked by index. */
public final class IndexedSerializer {
    public final int index;

    public IndexedSerializer(int index) {
        this.index = index;
    }
}
