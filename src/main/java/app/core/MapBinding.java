/*
 * Pairs a Mapper with an int offset, both fixed at construction.
 */
package app.core;

public final class MapBinding {
    public final Mapper mapper;
    public final int offset;

    public MapBinding(Mapper mapper, int offset) {
        this.mapper = mapper;
        this.offset = offset;
    }
}
