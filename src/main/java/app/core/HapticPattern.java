/*
 * Immutable holder read by HapticFeedback.Effect, which plays this constant on a view.
 */
package app.core;

/** A HapticFeedbackConstants value. */
public final class HapticPattern {
    public final int constant;

    public HapticPattern(int constant) {
        this.constant = constant;
    }
}
