/*
 * Collects subscribed topics in an EnumSet, so a repeated subscribe adds nothing twice and
 * iteration follows declaration order.
 */
package app.core;

import java.util.EnumSet;

/** Notification topics subscribed to. */
public final class TopicSubscriptions {
    public final EnumSet<NotificationTopic> topics = EnumSet.noneOf(NotificationTopic.class);

    public final void subscribe(NotificationTopic topic, Object subscriber) {
        this.topics.add(topic);
    }
}
