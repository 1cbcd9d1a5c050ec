package app.core;

/** A widget of the home screen or a feed; a placeholder stands for one not yet bound. */
public final class WidgetItem extends LauncherItem {
    public int appWidgetId;
    /** The provider's app. */
    public String packageName;
    public boolean hasAppInfo;
    public boolean placeholder;
    public boolean inFeed;

    /** A widget's icon and name are its app's: the options header offers no edit. */
    @Override
    public boolean canEditIcon() {
        return false;
    }

    @Override
    public boolean canRename() {
        return false;
    }

    public final boolean isPlaceholder() {
        return this.placeholder;
    }

    public final boolean isInFeed() {
        return this.inFeed;
    }
}
