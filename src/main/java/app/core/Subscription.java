/*
 * Declares one action, cancel, that a holder calls to end the subscription.
 */
package app.core;

public interface Subscription {
    void cancel();
}
