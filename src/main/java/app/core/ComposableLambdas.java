/*
 * Returns block unchanged; key and composer do not affect the result.
 */
package app.core;

public final class ComposableLambdas {
    public static Object remember(int key, Object block, SlotComposer composer) {
        return block;
    }
}
