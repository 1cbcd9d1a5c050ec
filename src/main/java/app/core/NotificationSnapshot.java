/*
 * Captures a notification record together with its key, payload and a copy of its extras. Because
 * the extras Bundle is copied at construction, later changes to the original do not reach the
 * snapshot; the Notification itself is kept by reference.
 */
package app.core;

import android.app.Notification;
import android.os.Bundle;

/** A notification as it was when the snapshot was taken. */
public final class NotificationSnapshot {
    public final NotificationRecord record;
    public final String key;
    public final Notification payload;
    public final Bundle metadata;

    public NotificationSnapshot(NotificationRecord record, String key, Notification payload, Bundle metadata) {
        this.record = record;
        this.key = key;
        this.payload = payload;
        // new Bundle makes a shallow copy, so nested values are still shared with the original.
        this.metadata = new Bundle(metadata);
    }
}
