/*
 * Wraps a ValueSource as a Callable, so an executor can run it.
 */
package app.core;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {
    public final int kind;
    public final ValueSource source;

    public SourceCallable(int kind, ValueSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        // Each call reads the source again, with no caching, and any exception from read reaches
        // the caller, such as through a Future.
        return this.source.read();
    }
}
