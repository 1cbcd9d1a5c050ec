/*
 * Represents a grouped list row. It is built from a parent SearchItemBase, an optional primary
 * NotificationRecord and a list of ValuePair entries, each pairing an AppEntry with a
 * NotificationRecord. The constructor derives the title from the primary record and the subtitle
 * from the pairs. bind shows each text only when it is non-empty, and clicks on the expand button
 * go to the ExpandListener. The column count is kept in step with the parent, and action 16 is
 * carried out on the records.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppGroupItem extends ScaledField implements GroupedItem {
    public static final GroupItemCompanion Companion = new GroupItemCompanion();
    public final SearchItemBase parent;
    public final NotificationRecord primaryItem;
    public final ArrayList items;
    public final NotificationSource comparator;
    public final ExpandListener listener;
    public final CharSequence title;
    public final String subtitle;
    /**
     * Fixed at 5 and returned unchanged by getViewType.
     */
    public final int viewType = 5;
    /**
     * Starts at the parent's span count; setColumnCount changes it together with the parent.
     */
    public int columnCount;

    public AppGroupItem(SearchItemBase searchItemBase, NotificationRecord notificationRecord, ArrayList list, int i, int i2, NotificationSource notificationSource, ExpandListener expandListener) {
        super(43, i, i2, searchItemBase.entry, searchItemBase.getRank());
        ItemViewTypes.Companion.getClass();
        this.parent = searchItemBase;
        this.primaryItem = notificationRecord;
        this.items = list;
        this.comparator = notificationSource;
        this.listener = expandListener;
        RecordInfo recordInfo = notificationRecord != null ? notificationRecord.getInfo() : null;
        this.title = recordInfo != null ? recordInfo.label : null;
        String text;
        // The joined path is taken when a title exists or when the list has zero or several pairs;
        // "+" is passed to the joiner only when the title is non-empty.
        if (this.title != null && this.title.length() != 0 || list.size() != 1) {
            text = TextJoiner.join(list, 2, (this.title == null || this.title.length() == 0) ? null : "+", new LabelSelector(25));
        } else {
            // A single app without its own title: show the app label plus the record's text
            ValuePair single = (ValuePair) ListUtils.first(list);
            AppEntry appEntry = (AppEntry) single.first;
            NotificationRecord record = (NotificationRecord) single.second;
            text = appEntry.label;
            CharSequence recordLabel = record.getInfo().label;
            if (recordLabel != null && recordLabel.length() != 0) {
                // For example, app label "Mail" and record label "New message" give "Mail\nNew
                // message", which fits the two-line limit set in bind; an empty record label
                // leaves just the app label.
                text = text + "\n" + recordLabel;
            }
        }
        this.subtitle = text;
        this.columnCount = searchItemBase.getSpanCount();
        // A NestedSearchItem parent always makes construction fail, even though the fields are
        // already set by this point.
        if (searchItemBase instanceof NestedSearchItem) {
            Checks.stateError("Check failed.");
            throw null;
        }
    }

    @Override
    public final void onItemClick(ListContext listContext, ItemViewHolder itemHolder, View view) {
        // Only the expand button reaches the listener, and then the holder must be an
        // ExpandableHolder or the cast throws; every other view goes to the superclass handler.
        if (view.getId() != R.id.expand_button) {
            super.onItemClick(listContext, itemHolder, view);
        } else {
            ImageView expandIcon = ((ExpandableHolder) itemHolder).expandIcon;
            this.listener.onExpand(this.entry, this, expandIcon, ScreenLocation.HOME);
        }
    }

    @Override
    public final boolean supportsAction(int i) {
        if (i != 16) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        // When a primary record exists, only it is acted on; otherwise every pair's record is, and
        // with no primary and no pairs the result is false.
        if (this.primaryItem != null) {
            arrayList.add(this.primaryItem);
        } else {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                arrayList.add((NotificationRecord) ((ValuePair) it.next()).second);
            }
        }
        Iterator it2 = arrayList.iterator();
        boolean z = false;
        while (it2.hasNext()) {
            // performAction runs before the flag test, so every record is acted on even after one
            // succeeds; the result is true if any call returned true.
            if (((NotificationRecord) it2.next()).performAction(this.comparator) && !z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final int getSpanCount() {
        return this.columnCount;
    }

    @Override
    public final void bind(ItemViewHolder itemHolder) {
        // A holder that isn't a GroupHolder fails the requirement, and nothing is bound.
        if (!(itemHolder instanceof GroupHolder)) {
            Checks.argumentError("Failed requirement.");
            return;
        }
        super.bind(itemHolder);
        GroupHolder holder = (GroupHolder) itemHolder;
        TextView textView = holder.subtitleView;
        TextView textView2 = holder.labelView;
        String str = this.entry.label;
        int i = 1;
        int i2 = str == null || str.length() == 0 ? 1 : 0;
        // Visibility 0 is VISIBLE and 8 is GONE, so a null or empty label hides its view instead
        // of leaving a blank line.
        textView2.setVisibility(i2 == 0 ? 0 : 8);
        if (i2 == 0) {
            textView2.setText(str);
        }
        TextView textView3 = holder.titleView;
        CharSequence charSequence = this.title;
        int i3 = charSequence == null || charSequence.length() == 0 ? 1 : 0;
        textView3.setVisibility(i3 == 0 ? 0 : 8);
        if (i3 == 0) {
            textView3.setText(charSequence);
        }
        String str2 = this.subtitle;
        if (str2 != null && str2.length() != 0) {
            i = 0;
        }
        textView.setVisibility(i != 0 ? 8 : 0);
        if (i == 0) {
            textView.setText(str2);
        }
        // Two lines leave room for the app label plus record label built in the constructor; the
        // indicator is always hidden for this row.
        textView.setMaxLines(2);
        holder.indicatorView.setVisibility(View.GONE);
    }

    @Override
    public final SearchItemBase getGroup() {
        return this.parent;
    }

    @Override
    public final void setColumnCount(int i) {
        // The parent's span count is updated as well, so the parent and this item agree on the
        // width.
        this.parent.setSpanCount(i);
        this.columnCount = i;
    }

    @Override
    public final boolean isContentEqual(ListItem other) {
        if (!(other instanceof AppGroupItem) || !super.isContentEqual(other)) {
            return false;
        }
        NotificationRecord notificationRecord = this.primaryItem;
        NotificationRecord otherRecord = ((AppGroupItem) other).primaryItem;
        // Two non-null primaries are compared with isSameAs; otherwise both must be null to match.
        boolean z = (notificationRecord != null && otherRecord != null) ? notificationRecord.isSameAs(otherRecord) : Intrinsics.areEqual(notificationRecord, otherRecord);
        if (!z || this.items.size() != ((AppGroupItem) other).items.size()) {
            return false;
        }
        // Pairs are compared by position, so the same entries in another order count as different
        // content; each pair needs an equal AppEntry with the same user and a matching record.
        Iterator it = ListUtils.zip(this.items, ((AppGroupItem) other).items).iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            ValuePair first = (ValuePair) pair.first;
            ValuePair second = (ValuePair) pair.second;
            if (!((AppEntry) first.first).equals((AppEntry) second.first)) {
                return false;
            }
            if (((AppEntry) first.first).user != ((AppEntry) second.first).user) {
                return false;
            }
            if (!((NotificationRecord) first.second).isSameAs((NotificationRecord) second.second)) {
                return false;
            }
        }
        return true;
    }
}
