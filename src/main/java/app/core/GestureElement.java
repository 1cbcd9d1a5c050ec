package app.core;

/** Pointer input on a node, restarted when its keys change. */
public final class GestureElement extends ModifierElement {
    public GestureElement(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        super("pointerInput", key1, key2, handler);
    }
}
