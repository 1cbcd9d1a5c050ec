package app.core;

/** Topics of the app's push notifications. */
public enum NotificationTopic {
    PRICE_CHANGES
}
