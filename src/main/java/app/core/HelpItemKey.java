/*
 * Singleton with a private constructor; it does not override equals, so the shared instance equals
 * only itself.
 */
package app.core;

public final class HelpItemKey {
    public static final HelpItemKey instance = new HelpItemKey();

    private HelpItemKey() {
    }
}
