package app.core;

/** Where an item was opened from, or an action taken on an item. */
public interface ItemAction {
    String sourceName();
}
