/*
 * Pairs a name with the SerializerAdapter holding its serializer; both fields are fixed at
 * construction.
 */
package app.core;

/** A named serializer. */
public final class SerializedEntry {
    public final String name;
    public final SerializerAdapter adapter;

    public SerializedEntry(String name, SerializerAdapter adapter) {
        this.name = name;
        this.adapter = adapter;
    }
}
