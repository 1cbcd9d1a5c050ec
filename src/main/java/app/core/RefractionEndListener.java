package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Takes the refraction effect off the view when the sweep ends.
 */
public final class RefractionEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public RefractionEndListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.setRenderEffect(null);
        this.view.invalidate();
    }
}
