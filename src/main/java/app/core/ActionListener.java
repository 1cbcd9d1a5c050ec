package app.core;

/** Receives the item a dialog or settings button acts on. */
public interface ActionListener {
    void onAction(Object item);
}
