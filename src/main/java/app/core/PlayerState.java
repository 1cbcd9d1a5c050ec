package app.core;

/**
 * State of a video player session.
 */
public interface PlayerState {
}
