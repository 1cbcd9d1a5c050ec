package app.core;

public interface ValueRange {
    SmoothValue get(int index);

    Object map(Object valueMapper, Object value);
}
