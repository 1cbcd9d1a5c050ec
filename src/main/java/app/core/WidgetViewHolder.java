/*
 * Builds and holds the views of one widget-preview row. create assembles a vertical LinearLayout
 * holding two TextViews and a FrameLayout, which stacks a second FrameLayout over an ImageView.
 * The constructor then finds those children again by position. bindStatic fills only the image, at
 * screen density.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A widget preview row: title, description and a frame holding a live or static preview. */
public final class WidgetViewHolder extends ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final ViewGroup previewContainer;
    public final FrameLayout previewFrame;
    public final ImageView previewImage;

    public WidgetViewHolder(LinearLayout row) {
        super(row);
        // Children are looked up by index, so they must stay in the order create adds them; moving
        // one makes these casts throw ClassCastException.
        this.titleView = (TextView) row.getChildAt(0);
        this.descriptionView = (TextView) row.getChildAt(1);
        this.previewFrame = (FrameLayout) row.getChildAt(2);
        this.previewImage = (ImageView) previewFrame.getChildAt(0);
        this.previewContainer = (ViewGroup) previewFrame.getChildAt(1);
    }

    public static WidgetViewHolder create(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ImageView(context));
        // Added after the ImageView, so FrameLayout draws this container on top of the image.
        frame.addView(new FrameLayout(context));
        row.addView(frame);
        return new WidgetViewHolder(row);
    }

    /** Shows the provider's preview image, or its icon when it has none. */
    public final void bindStatic(PackageItem item) {
        AppWidgetProviderInfo info = item.providerInfo;
        int density = context.getResources().getDisplayMetrics().densityDpi;
        // loadPreviewImage returns null when the provider declares no preview image, and the icon
        // is loaded instead.
        android.graphics.drawable.Drawable preview = info.loadPreviewImage(context, density);
        previewImage.setImageDrawable(preview != null ? preview : info.loadIcon(context, density));
    }
}
