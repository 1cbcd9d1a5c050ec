package app.core;

/** Whether a saved default icon also replaces existing icons. */
public final class SaveSettings {
    public final boolean applyToExisting;

    public SaveSettings(boolean applyToExisting) {
        this.applyToExisting = applyToExisting;
    }
}
