package app.core;

/** A value that can be read at any time. */
public interface ValueState {
    Object getValue();
}
