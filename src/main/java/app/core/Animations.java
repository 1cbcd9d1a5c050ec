/*
 * A static helper that sets a ViewPropertyAnimator's duration in milliseconds and returns the same
 * animator for chaining.
 */
package app.core;

import android.view.ViewPropertyAnimator;

public final class Animations {
    private Animations() {
    }

    public static ViewPropertyAnimator withDuration(ViewPropertyAnimator animator, long durationMs) {
        return animator.setDuration(durationMs);
    }
}
