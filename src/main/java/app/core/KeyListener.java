package app.core;

/** Key input listener of the dependency module. */
public final class KeyListener implements KeyListenerApi {
}
