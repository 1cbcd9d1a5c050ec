package app.core

import android.content.Intent
import android.graphics.Point
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity

/** A group of notifications shown in the popup: an app's, or all of them in the message hub. */
class PopupGroup(val key: PackageUserKey, val title: CharSequence, val summary: Boolean = false, val settings: Intent? = null) {
    fun hasSettings(): Boolean = settings != null
}

class WidgetGroupRef(val widgets: List<WorkspaceWidget>)

/** A value with observers that are told each new value, the current one on registration. */
open class ObservableValue<T>(initial: T) {
    private val observers = ArrayList<(T) -> Unit>()
    open var value: T = initial
        set(newValue) {
            field = newValue
            observers.toList().forEach { it(newValue) }
        }

    fun observeForever(observer: (T) -> Unit) {
        observers.add(observer)
        observer(value)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }
}

class KeyShortcut(val action: () -> Unit, val matcher: (android.view.KeyEvent) -> Boolean, val label: CharSequence? = null)

/** The rows of the popup: the pinned media session first, then the notifications. */
class NotificationItemsAdapter(val model: NotificationPopupModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()
    val dismissedItems = LinkedHashSet<String>()

    fun submitItems(recyclerView: RecyclerView, items: List<Any>) {
        this.items = items
        if (recyclerView.adapter === this) notifyDataSetChanged()
    }

    fun isListEmpty(): Boolean = items.isEmpty()

    fun canDismiss(position: Int): Boolean =
        (items.getOrNull(position) as? NotificationRecord)?.sbn?.isClearable == true

    fun dismiss(position: Int) {
        val record = items.getOrNull(position) as? NotificationRecord ?: return
        dismissedItems.add(record.key)
        model.listener.cancelNotification(record.key)
        items = items - record
        notifyItemRemoved(position)
        if (items.none { it is NotificationRecord }) model.dismiss()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = items[position]) {
            is PinnedItem -> view.text = item.session.controller.metadata?.description?.title ?: item.session.controller.packageName
            is NotificationRecord -> {
                val parsed = item.parsed.value as ParsedNotification
                view.text = listOfNotNull(item.header.title, parsed.title, parsed.text).joinToString("\n")
            }
        }
    }
}

/** What the notification popup shows and does: the group's notifications, reply, clear all, close. */
class NotificationPopupModel(
    val listener: NotificationListener,
    val group: PopupGroup,
    val anchor: Point,
    val isMessageHub: Boolean = false,
    val widgetGroup: WidgetGroupRef = WidgetGroupRef(emptyList())
) {
    val adapter = NotificationItemsAdapter(this)
    val displayGroup: PopupGroup get() = group
    val groups: List<PopupGroup> get() = listOf(group)
    val showWidgetResize: Boolean get() = widgetGroup.widgets.isNotEmpty()
    val replyAction = ObservableValue<ReplyAction?>(null)
    val displaySettings = ObservableValue<Any?>(null)
    var popup: NotificationPopup? = null

    fun records(): List<NotificationRecord> =
        (listener.packageRecords[group.key]?.notifications ?: emptyList<Any>()).map { it as NotificationRecord }
            .filter { it.enabled.value as Boolean && it.key !in adapter.dismissedItems }

    fun buildItems(): List<Any> {
        val session = listener.mediaTracker.current?.takeIf { it.notification.pkg == group.key }
        return listOfNotNull(session?.let { PinnedItem(it) }) + records()
    }

    fun dismiss() {
        popup?.dismissCurrent()
        popup = null
    }

    fun clearAll() {
        records().filter { it.sbn.isClearable }.forEach {
            adapter.dismissedItems.add(it.key)
            listener.cancelNotification(it.key)
        }
        dismiss()
    }

    fun openGroupSettings(group: PopupGroup) {
        group.settings?.let { listener.startActivity(Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    fun canShowKeyboard(): Boolean = true

    companion object {
        /** Opens the popup of a package's notifications over the home screen; null when it has none. */
        @JvmStatic
        fun open(activity: HomeActivity, key: PackageUserKey, anchor: Point): NotificationPopup? {
            val listener = NotificationListener.instance ?: return null
            val record = listener.packageRecords[key]?.notifications?.firstOrNull() as NotificationRecord? ?: return null
            val label = activity.packageManager.let { pm ->
                runCatching { pm.getApplicationLabel(pm.getApplicationInfo(key.packageName, 0)) }.getOrDefault(key.packageName)
            }
            val settings = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", key.packageName)
            val model = NotificationPopupModel(listener, PopupGroup(key, label, false, settings), anchor)
            model.replyAction.value = (record.parsed.value as ParsedNotification).replyAction
            val popup = NotificationPopup(activity, model, HomeRepository.INSTANCE, ServiceRunner(), EventBus(),
                ServiceRunnerFactory(), ServiceRunnerFactory2Impl.INSTANCE, DefaultBackupSessionManager())
            model.popup = popup
            return popup
        }
    }
}
