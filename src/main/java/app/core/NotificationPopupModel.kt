/*
 * Holds the state and actions of a notification popup for one app's PopupGroup. records reads that
 * group's notifications from the NotificationListener, dropping group summaries and any keys the
 * adapter has dismissed. buildItems puts the current media session first when its notification's
 * pkg matches the group key. clearAll and the adapter's dismiss cancel notifications through the
 * listener and then close the popup. The companion's open wires a model, its adapter and a
 * NotificationPopup together over the home screen.
 */
package app.core

import android.content.Intent
import android.graphics.Point
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity

/** What the notification popup shows and does: the group's notifications, reply, clear all, close. */
class NotificationPopupModel(
    val listener: NotificationListener?,
    val group: PopupGroup,
    val anchor: Point,
    val isMessageHub: Boolean = false,
    val widgetGroup: WidgetGroupRef = WidgetGroupRef(emptyList())
) {
    /**
     * The adapter is built with this model and holds the dismissedItems set that records and
     * clearAll consult.
     */
    val adapter = NotificationItemsAdapter(this)
    val displayGroup: PopupGroup get() = group
    val groups: List<PopupGroup> get() = listOf(group)
    val showWidgetResize: Boolean get() = widgetGroup.widgets.isNotEmpty()
    val replyAction = ObservableValue<ReplyAction?>(null)
    val displaySettings = ObservableValue<Any?>(null)
    var popup: NotificationPopup? = null

    /**
     * A null listener or a group key with no entry gives an empty list. Each notification must be
     * a NotificationRecord, or the cast throws.
     */
    fun records(): List<NotificationRecord> =
        (listener?.packageRecords?.get(group.key)?.notifications ?: emptyList<Any>()).map { it as NotificationRecord }
            .filter { it.enabled.value as Boolean && it.key !in adapter.dismissedItems }

    fun buildItems(): List<Any> {
        // A session is pinned only when its notification's pkg equals this group's key; otherwise
        // the list holds records alone.
        val session = listener?.mediaTracker?.current?.takeIf { it.notification.pkg == group.key }
        return listOfNotNull(session?.let { PinnedItem(it) }) + records()
    }

    fun dismiss() {
        // Clearing popup afterwards makes a second dismiss do nothing.
        popup?.dismissCurrent()
        popup = null
    }

    fun clearAll() {
        // Each key is marked dismissed before it is cancelled, so records leaves it out even
        // before the listener updates its lists. Records that are not clearable stay.
        records().filter { it.sbn.isClearable }.forEach {
            adapter.dismissedItems.add(it.key)
            listener?.cancelNotification(it.key)
        }
        dismiss()
    }

    fun openGroupSettings(group: PopupGroup) {
        // Does nothing when the group has no settings intent. NEW_TASK is added because the
        // activity is started from the listener rather than from an Activity.
        group.settings?.let { listener?.startActivity(Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    fun canShowKeyboard(): Boolean = true

    companion object {
        /** Opens the popup of a package's notifications over the home screen; null when it has none. */
        @JvmStatic
        fun open(activity: HomeActivity, key: PackageUserKey, anchor: Point): NotificationPopup? {
            // No running listener, or no notifications for the key, means no popup.
            val listener = NotificationListener.instance ?: return null
            val record = listener.packageRecords[key]?.notifications?.firstOrNull() as NotificationRecord? ?: return null
            // When the package cannot be looked up, its package name is used as the label.
            val label = activity.packageManager.let { pm ->
                runCatching { pm.getApplicationLabel(pm.getApplicationInfo(key.packageName, 0)) }.getOrDefault(key.packageName)
            }
            // The system's per-app notification settings screen for this package, which
            // openGroupSettings starts.
            val settings = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", key.packageName)
            val model = NotificationPopupModel(listener, PopupGroup(key, label, false, settings), anchor)
            // The reply action is taken from the first notification of the package only.
            model.replyAction.value = (record.parsed.value as ParsedNotification).replyAction
            val popup = NotificationPopup(activity, model, HomeRepository.INSTANCE, ServiceRunner(), EventBus(),
                ServiceRunnerFactory(), ServiceRunnerFactory2Impl.INSTANCE, DefaultBackupSessionManager())
            // dismiss needs this reference to close the popup.
            model.popup = popup
            return popup
        }
    }
}
