package app.core;

/** Content of a dialog, made when the dialog is shown. */
public interface DialogListener {
}
