/*
 * A marker interface with no members.
 */
package app.core;

public interface TextResolver {
}
