/*
 * Holds one process-wide AppLogger tagged "Launcher", shared through a static field.
 */
package app.core;

public final class Logging {
    public static final AppLogger logger = new AppLogger("Launcher");
}
