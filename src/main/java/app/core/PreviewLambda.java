/*
 * Puts the drawable given at construction into the ImageView passed to invoke; any other view type
 * fails the cast.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 18: shows the app icon in the preview image. */
public final class PreviewLambda implements Function1 {
    /**
     * The same drawable instance is set on every invoke.
     */
    public final Drawable icon;
    public final PermissionExplainer explainer;
    public final int kind;

    public PreviewLambda(Drawable icon, PermissionExplainer explainer, Object continuation, int kind) {
        this.icon = icon;
        this.explainer = explainer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        ((ImageView) view).setImageDrawable(this.icon);
        return Unit.INSTANCE;
    }
}
