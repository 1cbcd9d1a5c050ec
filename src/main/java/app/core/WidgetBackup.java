package app.core;

/** A widget saved in a backup, to be placed again on restore. */
public final class WidgetBackup {
    public final String provider;

    public WidgetBackup(String provider) {
        this.provider = provider;
    }
}
