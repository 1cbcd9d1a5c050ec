/*
 * A member-less interface, implemented by AtAGlanceStyleRepository and held by AtAGlanceStyleSync.
 */
package app.core;

public interface AtAGlanceStyleSource {
}
