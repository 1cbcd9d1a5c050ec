package app.core;

/**
 * Gives haptic feedback on views through View.performHapticFeedback.
 */
public class DefaultDialogPresenter implements DialogPresenter {
    /**
     * The feedback constant is one of HapticFeedbackConstants; the option holds the flags.
     */
    public final HapticFeedback present(int feedbackConstant, PresentOption option) {
        return new HapticFeedback(feedbackConstant, option.flags);
    }
}
