package app.core;

/** The uninstall action on an app. */
public final class AppItem implements ItemAction {
    public final UninstallRequest request;
    /** The app's database row, for an item made from one. */
    public final AppEntry key;

    public AppItem(UninstallRequest request) {
        this.request = request;
        this.key = null;
    }

    public AppItem(AppEntry key) {
        this.request = null;
        this.key = key;
    }

    @Override
    public final String sourceName() {
        return "uninstall";
    }
}
