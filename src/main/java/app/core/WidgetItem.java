package app.core;

/** A widget of the home screen or a feed; a placeholder stands for one not yet bound. */
public final class WidgetItem extends LauncherItem {
    public int appWidgetId;
    public boolean hasAppInfo;
    public boolean placeholder;
    public boolean inFeed;

    public final boolean isPlaceholder() {
        return this.placeholder;
    }

    public final boolean isInFeed() {
        return this.inFeed;
    }
}
