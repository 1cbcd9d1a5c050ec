/*
 * A two-argument function used as a coroutine body: it shrinks the view to zero scale, then asks
 * the sheet to animate it with a bounce, and returns Unit.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reveals the sheet's header icon: it grows from nothing with the sheet's bounce. */
public final class RevealCoroutine implements Function2 {
    public final View view;
    public final ItemOptionsFragment sheet;
    public final int mask;

    public RevealCoroutine(View view, ItemOptionsFragment sheet, Object continuation, int mask) {
        this.view = view;
        this.sheet = sheet;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Both axes are zeroed before createBounceAnimation is called, so the view is hidden at
        // that point.
        this.view.setScaleX(0.0f);
        this.view.setScaleY(0.0f);
        this.sheet.createBounceAnimation(this.view);
        return Unit.INSTANCE;
    }
}
