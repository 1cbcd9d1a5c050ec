package app.core;

/** Converts a seek target into the value searched for. */
public interface ValueConverter {
    long convert(long target);
}
