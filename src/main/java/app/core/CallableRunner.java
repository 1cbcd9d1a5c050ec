/*
 * Runs a Callable and hands either its return value or the exception it throws to the TaskHolder.
 */
package app.core;

import java.util.concurrent.Callable;

/** Runs the callable and completes the holder's task with its result (type 21). */
public final class CallableRunner implements Runnable {
    public final int type;
    public final Callable callable;
    public final TaskHolder holder;

    public CallableRunner(int type, Callable callable, TaskHolder holder) {
        this.type = type;
        this.callable = callable;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            this.holder.setResult(this.callable.call());
        } catch (Exception e) {
            this.holder.setException(e);
        }
    }
}
