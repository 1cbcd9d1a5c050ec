/*
 * Sets item offsets for a RecyclerView in one of two modes chosen by kind. A nonzero kind reads
 * data as EdgeInfo and applies equal left and right insets. Kind zero reads data as SpacingInfo
 * and sets a top gap from the types of the item and the item before it. Gap sizes are dimension
 * resources turned into pixels through Dimensions.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object data;

    public ItemSpacingDecoration(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.kind != 0) {
            EdgeInfo spec = (EdgeInfo) this.data;
            int width = 0;
            // Full-width items get no horizontal inset; others get horizontalMargin on both sides.
            if (!spec.fullWidth) {
                width = spec.horizontalMargin;
            }
            outRect.left = width;
            outRect.right = width;
            return;
        }
        SpacingInfo data = (SpacingInfo) this.data;
        Callback callback = data.typeAt;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // Unbound holders (-1) and positions at or past the current count get no offsets.
        if (position < 0 || position >= ((Number) data.itemCount.invoke()).intValue()) {
            return;
        }
        // The first item has no predecessor, so it gets the large gap only if it is boxed.
        ItemType previous = position == 0 ? null : (ItemType) callback.invoke(position - 1);
        ItemType current = (ItemType) callback.invoke(position);
        Integer resource = R.dimen.material16;
        ItemType boxed = ItemType.BOXED;
        Integer target;
        if (previous == null) {
            target = current == boxed ? resource : null;
        } else if (previous == boxed && current == boxed) {
            // Two boxed items in a row get only the small gap.
            target = R.dimen.material4;
        } else {
            // Large gap only between a boxed and a non-compact unboxed item
            ItemType compact = ItemType.UNBOXED_COMPACT;
            // For example, a boxed item after a non-compact item gets material16, but a boxed item
            // after an UNBOXED_COMPACT item gets no gap.
            target = previous != compact && current != compact && (previous == boxed || current == boxed) ? resource : null;
        }
        // A null target means no top gap.
        outRect.top = target != null
                ? Dimensions.getPixelSize(view.getContext(), target)
                : 0;
    }
}
