/*
 * Holds one registry item's kind, fixed at construction.
 */
package app.core;

public final class RegistryItem {
    public final int kind;

    public RegistryItem(int kind) {
        this.kind = kind;
    }
}
