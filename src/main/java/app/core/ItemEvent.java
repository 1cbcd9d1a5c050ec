package app.core;

/** An event an item's dialog sends to the item's presenter. */
public final class ItemEvent {
}
