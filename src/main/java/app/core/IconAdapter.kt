/*
 * Shows a list of icon drawables in a RecyclerView, filled from an IconListLoader. reload finds
 * the AppContextProvider behind a context and launches loadItems in its lifecycleScope. loadItems
 * swaps the whole list and notifies the view, after which onBindViewHolder sets each row's
 * drawable by position.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import kotlinx.coroutines.launch

class IconAdapter(private val source: IconListLoader) : RecyclerView.Adapter<IconViewHolder>() {
    private val items: MutableList<DrawableItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_icon_dialog_item, parent, false)
        return IconViewHolder(view)
    }

    suspend fun loadItems(contextProvider: AppContextProvider) {
        val items = source.loadIcons(contextProvider)
        // Checked before clear, since afterwards the list is always empty and every fill would
        // count as the first.
        val isFirst = this.items.isEmpty()
        this.items.clear()
        this.items.addAll(items)
        // The first fill announces insertions; a later fill may hold another number of icons, so
        // it announces a whole change.
        if (isFirst) {
            notifyItemRangeInserted(0, items.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /** Loads the items while the screen that [context] belongs to lives. */
    fun reload(context: Context) {
        var host = context
        // Unwraps ContextWrapper layers until one is an AppContextProvider; if the chain ends
        // without one, nothing is loaded.
        while (host !is AppContextProvider && host is ContextWrapper) host = host.baseContext
        if (host is AppContextProvider) host.lifecycleScope.launch { loadItems(host) }
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageDrawable(item.drawable)
    }
}
