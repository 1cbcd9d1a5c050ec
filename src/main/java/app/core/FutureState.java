package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads a finished future's value, waiting through interrupts and restoring the interrupt flag after. */
public final class FutureState {
    private FutureState() {
    }

    public static Object getUninterruptibly(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
