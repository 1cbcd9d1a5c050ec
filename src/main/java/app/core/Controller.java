/*
 * Holds the LauncherHelper it was created with in its final owner field.
 */
package app.core;

public final class Controller {
    public final LauncherHelper owner;

    public Controller(LauncherHelper owner) {
        this.owner = owner;
    }
}
