/*
 * Declares one callback, onDispose, for implementers to run when they are disposed.
 */
package app.core;

public interface Disposable {
    void onDispose();
}
