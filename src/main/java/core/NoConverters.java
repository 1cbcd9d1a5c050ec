package core;

import java.util.AbstractList;

/** The empty list of type converters a DAO needs. */
public final class NoConverters extends AbstractList<Object> {
    public static final NoConverters INSTANCE = new NoConverters();

    private NoConverters() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
