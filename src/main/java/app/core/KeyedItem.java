/*
 * An element context that can also report its ElementKey.
 */
package app.core;

public interface KeyedItem extends ElementContext {
    ElementKey getKey();
}
