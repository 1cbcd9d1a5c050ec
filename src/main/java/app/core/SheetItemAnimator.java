package app.core;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Sheet list animator: no cross-fade when an item changes in place. */
public final class SheetItemAnimator extends DefaultItemAnimator {
    public SheetItemAnimator(Context context) {
        setSupportsChangeAnimations(false);
        setAddDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
