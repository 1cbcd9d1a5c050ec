/*
 * An immutable record of an index, a group and a child.
 */
package app.core;

public final class SourcePathEntry {
    public final int index;
    public final Object group;
    public final Object child;

    /**
     * All three values are fixed here; group and child stay untyped Objects.
     */
    public SourcePathEntry(int index, Object group, Object child) {
        this.index = index;
        this.group = group;
        this.child = child;
    }
}
