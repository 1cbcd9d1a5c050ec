/*
 * Backs the notification popup's RecyclerView with pinned media items and NotificationRecords,
 * each shown as a plain TextView. submitItems replaces the whole list. dismiss removes one
 * clearable record, cancels it through the model's listener and closes the popup once no records
 * remain. The model reads the keys in dismissedItems to keep dismissed notifications out of later
 * lists.
 */
package app.core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the popup: the pinned media session first, then the notifications. */
class NotificationItemsAdapter(val model: NotificationPopupModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()
    /**
     * An insertion-ordered set of notification keys. Nothing here removes a key, so once added it
     * stays out of NotificationPopupModel.records for the adapter's lifetime.
     */
    val dismissedItems = LinkedHashSet<String>()

    fun submitItems(recyclerView: RecyclerView, items: List<Any>) {
        this.items = items
        // Notifies only while this adapter is set on that RecyclerView; otherwise the list is
        // swapped without any notification.
        if (recyclerView.adapter === this) notifyDataSetChanged()
    }

    fun isListEmpty(): Boolean = items.isEmpty()

    /**
     * Only rows holding a clearable NotificationRecord can be dismissed. Pinned items and
     * out-of-range positions give false.
     */
    fun canDismiss(position: Int): Boolean =
        (items.getOrNull(position) as? NotificationRecord)?.sbn?.isClearable == true

    fun dismiss(position: Int) {
        val record = items.getOrNull(position) as? NotificationRecord ?: return
        dismissedItems.add(record.key)
        model.listener?.cancelNotification(record.key)
        // List minus drops the first equal element into a new list, so items is replaced rather
        // than mutated.
        items = items - record
        notifyItemRemoved(position)
        // A pinned media row alone does not keep the popup open: when the last record goes, the
        // popup closes.
        if (items.none { it is NotificationRecord }) model.dismiss()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = items[position]) {
            is PinnedItem -> {
                // Falls back to the controller's package name when the session's metadata has no
                // title.
                view.text = item.session.controller.metadata?.description?.title ?: item.session.controller.packageName
                view.setOnClickListener(null)
            }
            is NotificationRecord -> {
                val parsed = item.parsed.value as ParsedNotification
                // Null parts are dropped. For example, header title "Chat", no parsed title and
                // text "Hi" show as two lines.
                view.text = listOfNotNull(item.header.title, parsed.title, parsed.text).joinToString("\n")
                // A tap opens the notification, as the app group's action 16 does, and closes the popup.
                view.setOnClickListener {
                    item.performAction(null)
                    model.dismiss()
                }
            }
        }
    }
}
