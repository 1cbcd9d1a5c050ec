/*
 * Fades a TextView out and then detaches it, using the same class in two roles picked by kind.
 */
package app.core;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public final class FadeOutRemoveRunnable implements Runnable {
    public final int kind;
    public final TextView view;

    public FadeOutRemoveRunnable(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 animates alpha to zero over the medium duration, and its end action is a
                // new instance with kind 1.
                view.animate().alpha(0.0f).setDuration(AnimationTiming.durationOf(Durations.MEDIUM)).withEndAction(new FadeOutRemoveRunnable(view, 1)).start();
                return;
            }
            default: {
                ViewParent parent = view.getParent();
                // Any other kind removes the view, but only when its parent is a ViewGroup;
                // otherwise nothing happens.
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(view);
                    return;
                }
                return;
            }
        }
    }
}
