package app.core;

/** A task's state as held by a ValueHolder: the state current for its source. */
public final class TaskState implements Payload {
    public Object current;
}
