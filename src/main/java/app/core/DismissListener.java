/*
 * Declares no members; DismissHandler implements it as a marker type.
 */
package app.core;

public interface DismissListener {
}
