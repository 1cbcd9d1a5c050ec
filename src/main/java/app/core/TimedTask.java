package app.core;

/** Task to run after a delay in milliseconds. */
public abstract class TimedTask implements Runnable {
    public final long delayMillis;

    public TimedTask(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public String toString() {
        return "Delayed[millis=" + this.delayMillis + "]";
    }
}
