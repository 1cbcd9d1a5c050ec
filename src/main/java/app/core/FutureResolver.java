package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/** Runs a task on an executor and completes the future with its value or failure; the tag names the future. */
public final class FutureResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final Executor executor;
    public final String tag;
    public final Function0<?> task;
    public final int kind;

    public FutureResolver(Executor executor, String tag, Function0<?> task, int kind) {
        this.executor = executor;
        this.tag = tag;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.executor.execute(() -> {
            try {
                completer.set(this.task.invoke());
            } catch (Throwable t) {
                completer.setException(t);
            }
        });
        return this.tag;
    }
}
