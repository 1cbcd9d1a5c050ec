package app.core;

/** One app's notifications: its place in the list, counts and when the last was posted. */
public final class NotificationSummary {
    public final AppEntry app;
    public final int index;
    public final int count;
    public final int unreadCount;
    public final long lastPosted;

    public NotificationSummary(AppEntry app, int index, int count, int unreadCount, long lastPosted) {
        this.app = app;
        this.index = index;
        this.count = count;
        this.unreadCount = unreadCount;
        this.lastPosted = lastPosted;
    }
}
