/*
 * Coroutine body that, when run, sets the sheet's small image to half scale and starts the sheet's
 * bounce animation on it. If the view is null, both steps are skipped.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The reveal asked for before the sheet showed: the header icon bounces once. */
public final class DeferredRevealCoroutine implements Function2 {
    public final ItemOptionsFragment sheet;

    /**
     * The continuation and mask are not kept; invoke uses only the sheet.
     */
    public DeferredRevealCoroutine(ItemOptionsFragment sheet, Object continuation, int mask) {
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        View icon = this.sheet.smallImageView;
        if (icon != null) {
            icon.setScaleX(0.5f);
            icon.setScaleY(0.5f);
            this.sheet.createBounceAnimation(icon);
        }
        return Unit.INSTANCE;
    }
}
