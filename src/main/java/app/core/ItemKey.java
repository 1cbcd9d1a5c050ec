package app.core;

/** Identifies an opened item. */
public interface ItemKey {
    ItemInfo infoId();
}
