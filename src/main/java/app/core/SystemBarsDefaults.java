/*
 * Provides one shared flags-provider instance, reached through the static INSTANCE field.
 */
package app.core;

public final class SystemBarsDefaults implements FlagsProvider {
    public static final SystemBarsDefaults INSTANCE = new SystemBarsDefaults();
}
