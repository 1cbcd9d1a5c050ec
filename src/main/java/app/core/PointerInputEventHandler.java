package app.core;

/** Handles a node's pointer input. */
public interface PointerInputEventHandler {
    Object invoke(Object scope, Object continuation);
}
