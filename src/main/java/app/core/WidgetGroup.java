/*
 * A widget picker list item for one app's header, showing the entry's label. It carries that app's
 * widget items, the click listener and a coroutine scope. Groups sort case-insensitively by label.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** The header of one app's widgets in the picker; a click goes to the header reference. */
public final class WidgetGroup extends AbstractItem implements Comparable<WidgetGroup> {
    public final ClickReference reference;
    public final WidgetEntry entry;
    public final PackageUserKey key;
    public final List items;
    public final ItemListener listener;
    public final CoroutineScope scope;

    public WidgetGroup(ClickReference reference, WidgetEntry entry, List items, ClickHandler clickHandler, CoroutineScope scope) {
        super(3);
        this.reference = reference;
        this.entry = entry;
        this.key = entry.key;
        this.items = items;
        this.listener = clickHandler;
        this.scope = scope;
    }

    @Override
    public void onBindView(ItemAdapter adapter, ViewHolder holder, View itemView) {
        // Binding hands this group to the reference.
        reference.invoke(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        ((TextView) holder.itemView).setText(entry.label);
    }

    @Override
    public ItemListener getListener() {
        return listener;
    }

    @Override
    public int compareTo(WidgetGroup other) {
        // String.valueOf turns a null label into "null", so the comparison does not throw.
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(entry.label), String.valueOf(other.entry.label));
    }
}
