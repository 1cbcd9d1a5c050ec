/*
 * Wraps a StatusBarNotification and pulls out what the launcher shows: key, payload, extras, user
 * and package identifiers, and a header key. Two values are computed lazily on first use: whether
 * the record is shown, and its parsed form, which comes from SwitchedProvider. performAction fires
 * the content intent. build runs NotificationMessageParser over the payload and its extras.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A posted notification with what the launcher derives from it. */
public final class NotificationRecord {
    public static final class HeaderKey {
        public final String key;

        public HeaderKey(String key) {
            this.key = key;
        }
    }

    public final Context context;
    public final StatusBarNotification sbn;
    public final String key;
    public final Notification payload;
    public final Bundle metadata;
    public final int userId;
    public final PackageUserKey pkg;
    /** Null until the list gives the notification an id; the parser then takes the next free one. */
    public Long notificationId;
    public final HeaderKey headerKey;
    public final boolean isGroupConversation;
    /** Group summaries are not shown on their own. */
    public final Lazy enabled;
    public final Lazy parsed;

    public NotificationRecord(Context context, StatusBarNotification sbn) {
        this.context = context;
        this.sbn = sbn;
        this.key = sbn.getKey();
        this.payload = sbn.getNotification();
        this.metadata = payload.extras;
        this.userId = sbn.getUser().getIdentifier();
        // Package and user together, the same key type NotificationPopupModel.open uses to find a
        // package's records.
        this.pkg = new PackageUserKey(sbn.getPackageName(), sbn.getUser());
        // Keyed by package name only, so one app's records for different users share a header key.
        this.headerKey = new HeaderKey(sbn.getPackageName());
        // Bundle.getBoolean gives false when the extra is absent.
        this.isGroupConversation = metadata.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
        // True unless FLAG_GROUP_SUMMARY (0x200) is set in flags, so a summary gives false and any
        // other notification gives true.
        this.enabled = LazyKt.lazy(() -> (payload.flags & Notification.FLAG_GROUP_SUMMARY) == 0);
        this.parsed = LazyKt.lazy(() -> new SwitchedProvider(1, this).get());
    }

    /**
     * Built afresh on each call from the title and summary-text extras; either one may be null.
     */
    public final ConversationHeader getHeader() {
        return new ConversationHeader(metadata.getCharSequence(Notification.EXTRA_TITLE),
                metadata.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
    }

    public final int getAvatarSize() {
        // Resolved from resources on every call, as a whole number of pixels.
        return context.getResources().getDimensionPixelSize(R.dimen.notification_avatar_size);
    }

    public final RecordInfo getInfo() {
        return new RecordInfo(metadata.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Opens the notification's content; true when it was sent. */
    public final boolean performAction(NotificationSource source) {
        if (payload.contentIntent == null) {
            return false;
        }
        // A PendingIntent cancelled by its owner throws CanceledException, which counts here as
        // not sent.
        try {
            payload.contentIntent.send();
            return true;
        } catch (android.app.PendingIntent.CanceledException e) {
            return false;
        }
    }

    public final boolean isSameAs(NotificationRecord other) {
        // Equal only when both user id and key match; a null other is never the same.
        return other != null && userId == other.userId && key.equals(other.key);
    }

    /** Parses the notification. */
    public static ParsedNotification build(NotificationRecord record) {
        // The template name comes from EXTRA_TEMPLATE and is null when the notification sets none.
        return new NotificationMessageParser().buildMessage(record, record.payload, record.metadata,
                record.metadata.getString(Notification.EXTRA_TEMPLATE), record.context, WearableData.of(record.payload),
                kotlin.collections.EmptyList.INSTANCE);
    }

    @Override
    public String toString() {
        return "NotificationRecord(" + key + ")";
    }
}
