/*
 * A member-less interface that classes implement as a type.
 */
package app.core;

public interface ProStatusProvider {
}
