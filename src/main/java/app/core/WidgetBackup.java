package app.core;

/** A widget saved in a backup, to be placed again on restore: its provider (a flattened component) and its Widget row. */
public final class WidgetBackup {
    public final String provider;
    public final long rowId;

    public WidgetBackup(String provider, long rowId) {
        this.provider = provider;
        this.rowId = rowId;
    }
}
