package app.core;

public interface ItemKey extends ElementKey {
}
