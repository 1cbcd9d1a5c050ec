package app.core;

/** Something values come from; a readable one returns its current value from read(). */
public interface ValueSource {
    default Object read() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " can't be read");
    }
}
