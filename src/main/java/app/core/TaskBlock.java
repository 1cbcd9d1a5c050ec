package app.core;

/** What a ScopedTask runs with: the task and the value handed in (none for a fresh run). */
public final class TaskBlock {
    public final ScopedTask task;
    public final Object value;

    public TaskBlock(ScopedTask task, Object value) {
        this.task = task;
        this.value = value;
    }
}
