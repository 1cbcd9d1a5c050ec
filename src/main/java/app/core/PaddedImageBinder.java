/*
 * Fills the padded-image dialog sheet once its custom view exists. The target must be a
 * LauncherSheet. Inside its custom view, invoke finds image_view and sets the drawable that the
 * provider makes for the view's context. It then pads the whole content around the image. If
 * onClick is set, a click on the image forwards to DialogCalls.call.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/** Binds dialog_sheet_padded_image: the picture with horizontal and vertical padding (dimen ids) and its click. */
public final class PaddedImageBinder implements Function2 {
    public final ImageProvider image;
    public final Integer horizontalPadding;
    public final Integer verticalPadding;
    public final Object onClick;
    public final int mask;

    public PaddedImageBinder(ImageProvider image, Integer horizontalPadding, Integer verticalPadding, Object onClick, int mask) {
        this.image = image;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        View content = ((LauncherSheet) target).customView;
        ImageView view = content.findViewById(R.id.image_view);
        view.setImageDrawable(this.image.get(view.getContext()));
        // A null dimen id means 0 px. Otherwise the id resolves to pixels for the view's context.
        int h = this.horizontalPadding == null ? 0 : Dimensions.getPixelSize(view.getContext(), this.horizontalPadding);
        int v = this.verticalPadding == null ? 0 : Dimensions.getPixelSize(view.getContext(), this.verticalPadding);
        // The same horizontal value goes left and right, and the same vertical value goes top and
        // bottom.
        content.setPadding(h, v, h, v);
        if (this.onClick != null) {
            // The clicked view is passed twice, as both call arguments.
            view.setOnClickListener(clicked -> DialogCalls.call(this.onClick, clicked, clicked));
        }
        return kotlin.Unit.INSTANCE;
    }
}
