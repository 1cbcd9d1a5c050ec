package app.core;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancellation handler: cancelling the waiter cancels the future it waits for. */
public final class CancelFutureHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Future<?> future;

    public CancelFutureHandler(int kind, Future<?> future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Unit invoke(Throwable cause) {
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
