package app.core;

/** Something that keeps the current time. */
public interface TimeSource {
}
