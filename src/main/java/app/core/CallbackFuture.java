package app.core;

import java.util.concurrent.RunnableFuture;

/** Task future that can run callbacks once done. */
public interface CallbackFuture extends RunnableFuture {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
