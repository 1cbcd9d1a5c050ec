/*
 * A marker interface with no members; implementers share only this type.
 */
package app.core;

public interface UsageHelper {
}
