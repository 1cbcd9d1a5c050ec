package app.core;

/** What the missing-icons sheet shows: data is an IconCounter, settings the icon assistant's SettingsState. */
public final class IconDialogState {
    public final Object data;
    public final Object settings;

    public IconDialogState(Object data, Object settings) {
        this.data = data;
        this.settings = settings;
    }
}
