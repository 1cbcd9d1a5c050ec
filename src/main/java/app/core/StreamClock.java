package app.core;

/** Clock of a stream whose sample times are adjusted against it. */
public interface StreamClock {
}
