/*
 * Holds one opaque descriptor object, stored as given.
 */
package app.core;

public final class PopupDimensions {
    public final Object descriptorBytes;

    public PopupDimensions(Object descriptorBytes) {
        this.descriptorBytes = descriptorBytes;
    }
}
