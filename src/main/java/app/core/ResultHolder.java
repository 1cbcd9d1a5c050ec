/*
 * Holds a queue of pending permission requests alongside the observer given at construction.
 */
package app.core;

import java.util.ArrayDeque;

public final class ResultHolder {
    public final ArrayDeque<PermissionRequest> pending = new ArrayDeque<>();
    public final ResultObserver listener;

    public ResultHolder(ResultObserver listener) {
        this.listener = listener;
    }
}
