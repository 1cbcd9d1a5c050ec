/*
 * Requests a fresh dispatch of window insets for a view once it is attached to a window, then
 * unregisters itself so the request happens only on that first attach. Every branch of the switch
 * does the same thing, so kind does not change the outcome.
 */
package app.core;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachStateListener(int i) {
        this.kind = i;
    }

    private final void logAttach(android.view.View v) {
    }

    private final void logDetach(android.view.View v) {
    }

    @Override
    public final void onViewAttachedToWindow(android.view.View v) {
        switch (this.kind) {
            default:
                // The listener is removed before insets are requested, so a later re-attach of the
                // same view does not request insets again.
                v.removeOnAttachStateChangeListener(this);
                v.requestApplyInsets();
                return;
            case 0:
                v.removeOnAttachStateChangeListener(this);
                v.requestApplyInsets();
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(android.view.View v) {
        int i = this.kind;
    }
}
