package app.core;

public interface ItemKey extends ElementKey {
    ItemInfo infoId();
}
