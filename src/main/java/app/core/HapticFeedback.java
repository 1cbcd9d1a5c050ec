package app.core;

import android.view.View;

public final class HapticFeedback {
    public final int feedbackConstant;
    public final int flags;

    public HapticFeedback(int feedbackConstant, int flags) {
        this.feedbackConstant = feedbackConstant;
        this.flags = flags;
    }

    public final boolean show(View view) {
        return view.performHapticFeedback(this.feedbackConstant, this.flags);
    }
}
