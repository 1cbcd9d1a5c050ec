package app.core;

public final class SettingsState {
    public boolean enabled;

    public SettingsState(boolean enabled) {
        this.enabled = enabled;
    }

    /** Icon settings: whether the icon assistant picks icons automatically. */
    public boolean automaticIcons;
}
