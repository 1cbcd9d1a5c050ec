/*
 * Holds one shared EmptyValue instance; the class itself cannot be instantiated.
 */
package app.core;

public final class ComposerEmpty {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private ComposerEmpty() {
    }
}
