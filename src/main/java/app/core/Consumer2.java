/*
 * Callback that takes one untyped value and returns nothing.
 */
package app.core;

public interface Consumer2 {
   void accept(Object value);
}
