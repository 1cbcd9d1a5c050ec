/*
 * Wraps another ExecutorService, forwarding execution, shutdown and termination queries to it,
 * while task creation goes through WrappedTask. The submit methods reuse the inherited submit
 * logic, which builds each task through newTaskFor and hands it to execute, so every submitted
 * task reaches the delegate already wrapped. close blocks until the delegate has terminated.
 */
package app.core;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        delegate = executorService;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void close() {
        // The shared common pool is never shut down or awaited here, so closing a wrapper around
        // it returns at once.
        if (delegate != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination, so a pool that takes longer than a
                // day is still waited for rather than abandoned.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow; later interrupts just
                        // resume waiting, so tasks are not cancelled repeatedly.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The interrupt swallowed while waiting is restored here so callers can still
                    // observe it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return new WrappedTask(Executors.callable(runnable, value));
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new WrappedTask(callable);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        // The cast relies on the task built by newTaskFor being a CallbackFuture; any other task
        // type would throw ClassCastException here.
        return (CallbackFuture) super.submit(task);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return (CallbackFuture) super.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable task) {
        return (CallbackFuture) super.submit(task);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(super.toString());
        String valueOf2 = String.valueOf(delegate);
        // Capacity is both lengths plus one character for each bracket, so the builder never has
        // to grow.
        return new StringBuilder(valueOf.length() + 1 + valueOf2.length() + 1).append(valueOf).append("[").append(valueOf2).append("]").toString();
    }
}
