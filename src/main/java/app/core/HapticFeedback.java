/*
 * Wraps View.performHapticFeedback. An instance holds a feedback constant and flags, both 0 by
 * default, and plays them on a view. The nested Effect pairs a strength with a HapticPattern but
 * plays only the pattern's constant.
 */
package app.core;

import android.view.View;

public final class HapticFeedback {
    public final int feedbackConstant;
    public final int flags;

    public HapticFeedback() {
        this(0, 0);
    }

    public HapticFeedback(int feedbackConstant, int flags) {
        this.feedbackConstant = feedbackConstant;
        this.flags = flags;
    }

    public final boolean show(View view) {
        // Returns whether the view actually performed the feedback.
        return view.performHapticFeedback(this.feedbackConstant, this.flags);
    }
    public static final class Effect {
        public final int strength;
        public final HapticPattern pattern;

        public Effect(int strength, HapticPattern pattern) {
            this.strength = strength;
            this.pattern = pattern;
        }

        public boolean perform(View view) {
            // The strength is not passed on, so it does not change what is played.
            return view.performHapticFeedback(pattern.constant);
        }
    }

    public final Effect effect(int strength, HapticPattern pattern) {
        // Each call returns a new Effect; this instance's own constant and flags play no part in
        // it.
        return new Effect(strength, pattern);
    }
}
