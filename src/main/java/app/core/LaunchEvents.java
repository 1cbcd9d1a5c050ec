package app.core;

public final class LaunchEvents {
    /** Logs an item open: kind, tab, container item, its handler and container name. */
    public static void logOpen(int kind, int tabIndex, String containerItem, String containerHandler, String containerName) {
        Analytics.log("open kind=" + kind + " tab=" + tabIndex + " item=" + containerItem + " handler=" + containerHandler + " container=" + containerName);
    }
}
