package app.core;

/**
 * Gives haptic feedback on views.
 */
public interface DialogPresenter {
}
