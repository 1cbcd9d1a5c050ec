/*
 * Returns one shared WindowInsetsSet for every call, whatever composer is passed in.
 */
package app.core;

public final class Insets {
    private static final WindowInsetsSet CURRENT = new WindowInsetsSet();

    public static WindowInsetsSet current(SlotComposer composer) {
        return CURRENT;
    }
}
