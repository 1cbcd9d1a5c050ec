/*
 * Holds the lookup that maps a notification's NotificationKey to its AppEntry; AppResolver is that
 * single-method lookup.
 */
package app.core;

/** Groups notifications by app. */
public final class NotificationAggregator {
    public final AppResolver appResolver;

    public NotificationAggregator(AppResolver appResolver) {
        this.appResolver = appResolver;
    }

    public interface AppResolver {
        AppEntry resolve(NotificationKey key);
    }
}
