package app.core;

/** Icon settings as read when the page is built. */
public final class SettingsState {
    public final boolean automaticIcons;

    public SettingsState(boolean automaticIcons) {
        this.automaticIcons = automaticIcons;
    }
}
