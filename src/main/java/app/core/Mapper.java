package app.core;

public interface Mapper {
    Object map(Object value);
}
