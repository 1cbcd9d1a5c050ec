package app.core;

/** Names a delegated property of a class. */
public final class PropertyRef {
    public final Class owner;
    public final String name;

    public PropertyRef(Class owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
