/*
 * A single-method interface, so a lambda or a method reference such as STRUCTURAL fits it.
 */
package app.core;

public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);
}
