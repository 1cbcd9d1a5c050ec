/*
 * Binds content into a dialog's custom view, chosen by kind: 18 sets a RecyclerView adapter, and
 * any other kind sets an ImageView drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/** Binds dialog content: 18 the icon preview carousel's adapter, 25 the shortcut preview drawable. */
public final class RenderAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public RenderAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object host, Object continuation) {
        // Unwraps a LauncherSheet or LauncherDialog to its custom view. Any other host must
        // already be a View, or the cast throws.
        View view = host instanceof LauncherSheet ? ((LauncherSheet) host).customView : host instanceof LauncherDialog ? ((LauncherDialog) host).customView : (View) host;
        // For kind 18, first holds the adapter and second is not read. For any other kind, second
        // holds the drawable and first is not read.
        if (this.kind == 18) {
            ((RecyclerView) view).setAdapter((RecyclerView.Adapter) this.first);
            // Only an IconAdapter is reloaded after it is attached, using the view's context.
            // Other adapters are just set.
            if (this.first instanceof IconAdapter) {
                ((IconAdapter) this.first).reload(view.getContext());
            }
        } else {
            ((ImageView) view).setImageDrawable((Drawable) this.second);
        }
        // Returns UnitValue.INSTANCE instead of kotlin.Unit.
        return UnitValue.INSTANCE;
    }
}
