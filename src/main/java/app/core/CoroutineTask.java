package app.core;

/** Task running in a context; a failure goes to handleFailure. */
public abstract class CoroutineTask {
    public final TaskContext taskContext;
    public final boolean active;

    public CoroutineTask(TaskContext taskContext, boolean active) {
        this.taskContext = taskContext;
        this.active = active;
    }

    /** True when the failure was handled. */
    public boolean handleFailure(Throwable th) {
        return false;
    }
}
