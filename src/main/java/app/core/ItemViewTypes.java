/*
 * Holds one shared Companion instance, and Companion declares no members.
 */
package app.core;

public final class ItemViewTypes {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
