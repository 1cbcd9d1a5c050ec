package app.core;

/** A clock reading. */
public interface ClockTiming {
    long getTime();
}
