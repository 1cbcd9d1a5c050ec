package app.core;

/**
 * Gives a SmoothValue by index and maps a value through a given mapper.
 */
public interface IndexedValues {
    SmoothValue get(int index);

    Object map(Object valueMapper, Object value);
}
