package app.core;

/** Future that recovers from a failure of root of the given type with function's result. */
public abstract class AbstractCatchingTask {
    public PendingResult root;
    public Class type;
    public Object function;
    public PendingResult future;

    public AbstractCatchingTask(PendingResult root, Class type, Object function) {
        this.root = root;
        this.type = type;
        this.function = function;
    }

    public abstract Object recover(Object input, Throwable throwable) throws Exception;

    public abstract void setResult(Object result);

    public final void setFuture(PendingResult future) {
        this.future = future;
    }
}
