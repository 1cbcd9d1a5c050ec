/*
 * Keeps an in-memory list of the device's notifications, grouped by package key with the newest
 * first, and pushes every change to the media session tracker and to ServiceRunnerFactory2Impl.
 * onCreate builds the tracker and publishes the service through the static instance.
 * onListenerConnected registers for media session changes and replays the notifications already
 * showing, after which onNotificationPosted and onNotificationRemoved keep the map current.
 */
package dralalio.launcher.notification;

import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.MediaSessionTracker;
import app.core.NotificationKoinModule;
import app.core.NotificationRecord;
import app.core.PackageRecord;
import app.core.PackageUserKey;
import app.core.ServiceRunnerFactory2Impl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives the device's notifications: keeps them per package and user, parses each one and tells
 * the media session tracker and the open notification popups.
 */
public final class NotificationListener extends NotificationListenerService {
    /**
     * Set only after onCreate has built mediaTracker and cleared in onDestroy, so it is null
     * whenever the service is not running.
     */
    public static NotificationListener instance;
    public final Map<PackageUserKey, PackageRecord> packageRecords = new LinkedHashMap<>();
    public MediaSessionTracker mediaTracker;
    private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationKoinModule.load(this);
        mediaTracker = new MediaSessionTracker(this, new Handler(Looper.getMainLooper()));
        instance = this;
    }

    @Override
    public void onListenerConnected() {
        // The listener is kept in a field so that onListenerDisconnected can unregister the same
        // object; its calls arrive on the tracker's main-looper handler.
        sessionsListener = controllers -> mediaTracker.onControllersChanged(controllers);
        mediaTracker.sessionManager.addOnActiveSessionsChangedListener(sessionsListener, mediaTracker.componentName, mediaTracker.handler);
        mediaTracker.onControllersChanged(mediaTracker.sessionManager.getActiveSessions(mediaTracker.componentName));
        // Replaying through onNotificationPosted gives notifications shown before the connection
        // the same handling as new ones; getActiveNotifications can return null.
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                onNotificationPosted(sbn);
            }
        }
    }

    @Override
    public void onListenerDisconnected() {
        if (sessionsListener != null) {
            mediaTracker.sessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationRecord record = new NotificationRecord(this, sbn);
        // Forces the lazy parse now, in this callback, rather than on the first later read.
        record.parsed.getValue();
        PackageRecord packageRecord = packageRecords.computeIfAbsent(record.pkg, key -> new PackageRecord());
        // Removing any record for the same notification before inserting at index 0 keeps one
        // entry per notification, with the newest at the front.
        packageRecord.notifications.removeIf(old -> record.isSameAs((NotificationRecord) old));
        packageRecord.notifications.add(0, record);
        mediaTracker.updateNotification(record, true);
        ServiceRunnerFactory2Impl.INSTANCE.itemsChanged(record.pkg, packageRecord, false);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        NotificationRecord removed = new NotificationRecord(this, sbn);
        PackageRecord packageRecord = packageRecords.get(removed.pkg);
        if (packageRecord == null) {
            return;
        }
        for (Iterator iterator = packageRecord.notifications.iterator(); iterator.hasNext(); ) {
            NotificationRecord record = (NotificationRecord) iterator.next();
            if (record.isSameAs(removed)) {
                iterator.remove();
                // An empty package entry is dropped from the map, but its record is still passed
                // on below, so receivers see the empty list.
                if (packageRecord.notifications.isEmpty()) {
                    packageRecords.remove(removed.pkg);
                }
                mediaTracker.updateNotification(record, false);
                // Only the first matching record is removed and reported, and the third argument
                // is true here but false when posting.
                ServiceRunnerFactory2Impl.INSTANCE.itemsChanged(removed.pkg, packageRecord, true);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
