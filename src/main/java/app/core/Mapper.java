package app.core;

public interface Mapper {
    Object map(Object value);

    /** Maps value; the context argument is not needed by plain mappers. */
    default Object map(Object context, Object value) {
        return map(value);
    }
}
