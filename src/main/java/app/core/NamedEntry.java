package app.core;

/** An entry known by its label. */
public final class NamedEntry {
    public final String label;

    public NamedEntry(String label) {
        this.label = label;
    }
}
