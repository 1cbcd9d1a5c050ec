/*
 * Holds only an empty static Companion instance, with no other members.
 */
package app.core;

public final class DeviceInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
