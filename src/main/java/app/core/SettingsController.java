/*
 * Holds a settings screen together with a WorkScope; both are fixed at construction.
 */
package app.core;

public final class SettingsController {
    public final WorkScope scope;
    public final SettingsScreen screen;

    public SettingsController(WorkScope scope, SettingsScreen screen) {
        this.scope = scope;
        this.screen = screen;
    }
}
