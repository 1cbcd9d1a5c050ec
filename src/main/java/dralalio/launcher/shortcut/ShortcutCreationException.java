package dralalio.launcher.shortcut;

/** A shortcut could not be saved. */
public final class ShortcutCreationException extends Exception {
    public ShortcutCreationException(String message, Throwable cause, int mask) {
        super((mask & 1) != 0 ? "Could not create the shortcut" : message, cause);
    }
}
