package app.core;

/**
 * Flags of a haptic feedback (HapticFeedbackConstants.FLAG_*).
 */
public final class PresentOption {
    public final int flags;

    public PresentOption(int flags) {
        this.flags = flags;
    }
}
