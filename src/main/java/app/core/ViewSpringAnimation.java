package app.core;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/** A spring-like animation of one view property toward a final value, shaped by spring and startVelocity. */
public final class ViewSpringAnimation {
    public static final Property<View, Float> SCALE_X = View.SCALE_X;
    public static final Property<View, Float> SCALE_Y = View.SCALE_Y;

    public final View view;
    public final Property<View, Float> property;
    public SizeSpec spring = new SizeSpec();
    public float startVelocity;
    public ObjectAnimator animator;

    public ViewSpringAnimation(View view, Property<View, Float> property) {
        this.view = view;
        this.property = property;
    }

    public final void animateToFinalPosition(float value) {
        this.spring.finalPosition = value;
        // A stiffer spring settles sooner; a lower damping ratio overshoots more.
        long duration = (long) (1000.0 * 4.0 / Math.sqrt(this.spring.stiffness));
        float tension = Math.max(0.0f, (1.0f - this.spring.dampingRatio) * 2.0f + this.startVelocity * 0.1f);
        this.animator = ObjectAnimator.ofFloat(this.view, this.property, value);
        this.animator.setDuration(duration);
        this.animator.setInterpolator(new OvershootInterpolator(tension));
        this.animator.start();
    }
}
