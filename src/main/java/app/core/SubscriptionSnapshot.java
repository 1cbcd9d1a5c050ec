package app.core;

/** The read observer's state: one subscription, and what it has read while active. */
public final class SubscriptionSnapshot {
    public final Object subscription;
    public Object activeSubscription;
    public WatchSet workingSet;
    public Object workingSoleWatchedObject;

    public SubscriptionSnapshot(Object subscription) {
        this.subscription = subscription;
        this.activeSubscription = subscription;
    }
}
