/*
 * Immutable notification counts: the total, how many are unread, and lastPostedAt, all set once in
 * the constructor.
 */
package app.core;

public final class NotificationStats {
    public final int count;
    public final int unreadCount;
    public final long lastPostedAt;

    public NotificationStats(int count, int unreadCount, long lastPostedAt) {
        this.count = count;
        this.unreadCount = unreadCount;
        this.lastPostedAt = lastPostedAt;
    }
}
