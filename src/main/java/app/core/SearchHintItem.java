/*
 * Search list entry that pairs a result with a short hint saying why it appears, such as hidden,
 * recently installed or frequently searched. The constructor builds the label once from hintType
 * and the result's title and stores it. bind then displays that stored label, and isContentEqual
 * compares it when deciding whether the item changed.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

public class SearchHintItem extends SearchItemBase {
    public final Context context;
    public final int kind;
    public CharSequence label;
    /**
     * Changing hintType does not refresh label; assign buildLabel() to label afterwards, or the
     * old text stays shown.
     */
    public int hintType;

    public SearchHintItem(Context context, SearchResult data, int hintType, int kind) {
        // ORs 0x200000000, which is bit 33, into the key's stable id; the 5 and the 8 are passed
        // to SearchItemBase as they stand.
        super(5, data, 0x200000000L | StableIds.idFor(data.key), null, 8);
        this.context = context;
        this.kind = kind;
        this.hintType = hintType;
        this.label = buildLabel();
    }

    public final CharSequence buildLabel() {
        Integer labelRes;
        Context ctx = context;
        // Ordinal 0 means no hint text, so the label is just the title. Ordinals 1 to 5 each pick
        // one string resource, and any other ordinal goes to throwUnexpected.
        int i = DialogFactory.ordinal(this.hintType);
        if (i == 0) {
            return getLabel(ctx, null);
        }
        switch (i) {
            case 1:
                labelRes = Integer.valueOf(R.string.search_open_hotkey);
                return getLabel(ctx, labelRes);
            case 2:
                labelRes = Integer.valueOf(R.string.search_hidden);
                return getLabel(ctx, labelRes);
            case 3:
                labelRes = Integer.valueOf(R.string.search_recently_installed);
                return getLabel(ctx, labelRes);
            case 4:
                labelRes = Integer.valueOf(R.string.search_last_result);
                return getLabel(ctx, labelRes);
            case 5:
                labelRes = Integer.valueOf(R.string.search_frequently_searched);
                return getLabel(ctx, labelRes);
            default:
                IllegalStateHelper.throwUnexpected();
                return null;
        }
    }

    @Override // app.core.SearchItemBase
    public final void bind(ItemViewHolder holder) {
        // Only a HintViewHolder can show this item; any other holder is rejected before super.bind
        // runs.
        if (!(holder instanceof HintViewHolder)) {
            CoroutineGuard.throwIllegalArgument("Failed requirement.");
            return;
        }
        super.bind(holder);
        HintViewHolder.bindDefault((HintViewHolder) holder, this.kind, this.label, 12);
    }

    @Override // app.core.SearchItemBase
    public final boolean isContentEqual(ListItem other) {
        // Items match only when the base contents match, the other item is also a SearchHintItem,
        // and the labels are equal, so a changed label counts as a content change.
        return super.isContentEqual(other) && (other instanceof SearchHintItem) && Intrinsics.areEqual(this.label, ((SearchHintItem) other).label);
    }

    // Joins the result's title and the hint text; results without a title show the hint text alone.
    private final CharSequence getLabel(Context ctx, Integer labelRes) {
        CharSequence text = labelRes != null ? ctx.getText(labelRes.intValue()) : null;
        CharSequence charSequence = text;
        SearchResult result = this.item;
        if (!(result instanceof TitledSearchResult)) {
            // For a result without a title and a null labelRes, this returns null.
            return text;
        }
        String title = ((TitledSearchResult) result).title;
        if (text == null) {
            return title;
        }
        // A null or empty title leaves just the hint text. For example, title "Maps" with hint
        // text "Hidden" fills the concatenation_middot format with "Maps" first and "Hidden"
        // second.
        if (title != null) {
            if (title.length() != 0) {
                charSequence = ctx.getString(R.string.concatenation_middot, title, text);
            }
        }
        return charSequence;
    }
}
