/*
 * Declares subscribing a ChangeObserver and a send call that returns an untyped Object.
 */
package app.core;

public interface ObservableSource {
    void subscribe(ChangeObserver observer);

    Object send();
}
