package app.core;

/** Shows a dialog's content. */
public class DialogPresenter {
}
