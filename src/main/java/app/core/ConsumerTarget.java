/*
 * Receiver of values that ConsumerHandler has already converted from an accept call.
 */
package app.core;

public interface ConsumerTarget {
    void accept(Object value);
}
