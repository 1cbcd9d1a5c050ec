/*
 * A marker interface with no members; AtAGlanceConnection implements it.
 */
package app.core;

public interface AtAGlanceChannel {
}
