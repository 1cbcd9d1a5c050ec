package app.core;

public final class StateConversions {
    private StateConversions() {
    }

    /** The state a task source stands for: a TaskState's own state, else the source itself. */
    public static Object convert(Object source) {
        return source instanceof TaskState ? ((TaskState) source).current : source;
    }
}
