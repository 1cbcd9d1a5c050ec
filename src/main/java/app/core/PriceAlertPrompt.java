/*
 * Holds what the price alert prompt needs: a haptics object, the preference that records whether
 * alerts are on, and the topic subscriptions.
 */
package app.core;

import kotlin.reflect.KProperty;

/** Prompt offering price-change alerts: enabledPreference holds whether they are on. */
public final class PriceAlertPrompt {
    /**
     * One slot for the delegated property metadata.
     */
    public static final KProperty[] delegatedProperties = new KProperty[1];
    public final Object haptics;
    public final PreferenceValue enabledPreference;
    public final TopicSubscriptions topicSubscriptions;

    public PriceAlertPrompt(Object haptics, PreferenceValue enabledPreference, TopicSubscriptions topicSubscriptions) {
        this.haptics = haptics;
        this.enabledPreference = enabledPreference;
        this.topicSubscriptions = topicSubscriptions;
    }
}
