package app.core;

/** What the key listener offers to others. */
public interface KeyListenerApi {
}
