/*
 * A marker interface with no members that any class may implement.
 */
package app.core;

public interface ErrorType {
}
