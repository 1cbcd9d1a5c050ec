/*
 * Singleton key object, and the private constructor keeps instance the only one.
 */
package app.core;

public final class PickerItemKey {
    public static final PickerItemKey instance = new PickerItemKey();

    private PickerItemKey() {
    }
}
