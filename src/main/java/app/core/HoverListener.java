package app.core;

/** Hover input listener of the dependency module. */
public final class HoverListener implements HoverListenerApi {
}
