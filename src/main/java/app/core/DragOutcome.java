package app.core;

/** Where the picker's actions lead: opens the named page. */
public interface DragOutcome {
    void open(String page);
}
