package app.core;

/**
 * Marker interface with no members; ShortcutFilter implements it.
 */
public interface ShortcutProvider {
}
