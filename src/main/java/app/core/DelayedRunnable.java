/*
 * Runs a wrapped Runnable as a TimedTask with the given millisecond delay; toString appends the
 * block to the TimedTask text.
 */
package app.core;

public final class DelayedRunnable extends TimedTask {
    public final Runnable block;

    public DelayedRunnable(Runnable block, long millisDelay) {
        super(millisDelay);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.block).toString();
    }
}
