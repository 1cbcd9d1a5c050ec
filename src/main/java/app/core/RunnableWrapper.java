package app.core;

/** Runs the wrapped task on the thread it is given to. */
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable task;

    public RunnableWrapper(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
