/*
 * Update listener that copies each frame's animated value into the view's horizontal and vertical
 * scale.
 */
package core;

import android.animation.ValueAnimator;
import android.view.View;

/** Animator update listeners; kind 0 scales the view with the animated value. */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateAdapter(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast expects a float animator such as ValueAnimator.ofFloat. A value of 0.5 draws
        // the view at half size about its pivot.
        float value = (Float) animator.getAnimatedValue();
        this.view.setScaleX(value);
        this.view.setScaleY(value);
    }
}
