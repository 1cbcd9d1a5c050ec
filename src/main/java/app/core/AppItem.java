package app.core;

/** The uninstall action on an app. */
public final class AppItem implements ItemAction {
    public final UninstallRequest request;

    public AppItem(UninstallRequest request) {
        this.request = request;
    }

    @Override
    public final String sourceName() {
        return "uninstall";
    }
}
