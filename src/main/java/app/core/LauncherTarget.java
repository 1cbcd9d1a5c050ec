/*
 * Interface that declares no methods.
 */
package app.core;

public interface LauncherTarget {
}
