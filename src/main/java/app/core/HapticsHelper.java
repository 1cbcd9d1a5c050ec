package app.core;

import android.view.View;

/** Plays haptic feedback on a view. */
public final class HapticsHelper {
    public final boolean perform(View view, int feedbackConstant) {
        return view.performHapticFeedback(feedbackConstant);
    }
}
