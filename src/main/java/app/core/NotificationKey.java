package app.core;

/** The app a notification came from. */
public final class NotificationKey {
    public final String packageName;
    public final long user;

    public NotificationKey(String packageName, long user) {
        this.packageName = packageName;
        this.user = user;
    }
}
