/*
 * On each animation frame, this listener hands its interpolator, runtime shader, decor view and
 * the running animator to RefractionAnimations.updateRefraction.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.RuntimeShader;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Moves the refraction sweep on each animation frame.
 */
public final class RefractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Interpolator interpolator;
    public final RuntimeShader shader;
    public final View decorView;
    public final int kind;

    public RefractionUpdateListener(Interpolator interpolator, RuntimeShader shader, View decorView, int kind) {
        this.interpolator = interpolator;
        this.shader = shader;
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // All per-frame work happens in updateRefraction. The listener only keeps the same
        // interpolator, shader and view across frames and adds the current animator.
        RefractionAnimations.updateRefraction(this.interpolator, this.shader, this.decorView, animation);
    }
}
