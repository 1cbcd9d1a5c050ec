/*
 * A marker interface with no members; TargetType extends it.
 */
package app.core;

public interface TargetHolder {
}
