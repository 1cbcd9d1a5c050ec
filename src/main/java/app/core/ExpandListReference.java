/*
 * Expands the item options sheet in place: invoke reads the list differ's current list, builds a
 * new list from it and submits that, so the differ can compare the old and new lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reference to the sheet's expandList(): the hidden options take the place of the divider and expand item. */
public final class ExpandListReference implements Function0 {
    public final Object receiver;

    /**
     * Only the receiver is kept; the other arguments are accepted but not stored.
     */
    public ExpandListReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        ItemOptionsFragment sheet = (ItemOptionsFragment) this.receiver;
        List current = sheet.adapter.differ.getCurrentList();
        ArrayList items = new ArrayList();
        for (Object item : current) {
            // Entries that are not ActionItem get a null type and therefore fall through to the
            // copy branch unchanged.
            ActionType type = item instanceof ActionItem ? ((ActionItem) item).type : null;
            // Example: [A, divider, expand] with targetPage [X, Y] becomes [A, X, Y], because the
            // divider is replaced by every target entry and the expand item is dropped.
            if (type == ActionType.EXPANDED_DIVIDER) {
                items.addAll(sheet.targetPage);
            } else if (type != ActionType.EXPAND) {
                items.add(item);
            }
        }
        // A new list is submitted rather than editing the current one, since the differ compares
        // the submitted list against the list it already holds.
        sheet.adapter.differ.submitList(items);
        return Unit.INSTANCE;
    }
}
