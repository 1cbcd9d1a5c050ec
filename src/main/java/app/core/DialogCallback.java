package app.core;

/** What a dialog button runs when pressed. */
public interface DialogCallback {
    void onClick();
}
