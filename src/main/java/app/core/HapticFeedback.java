package app.core;

import android.view.View;

/** Haptic effects played on a view. */
public final class HapticFeedback {
    public static final class Effect {
        public final int strength;
        public final HapticPattern pattern;

        public Effect(int strength, HapticPattern pattern) {
            this.strength = strength;
            this.pattern = pattern;
        }

        public boolean perform(View view) {
            return view.performHapticFeedback(pattern.constant);
        }
    }

    public final Effect effect(int strength, HapticPattern pattern) {
        return new Effect(strength, pattern);
    }
}
