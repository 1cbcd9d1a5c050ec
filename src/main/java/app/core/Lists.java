package app.core;

import java.util.List;

/** List changes. */
public final class Lists {
    private Lists() {
    }

    /** Removes the items the task matches (or, when remove is false, keeps only those). */
    public static <T extends Pending> boolean modify(List<T> list, ListTask task, boolean remove) {
        return list.removeIf(item -> task.matches(item) == remove);
    }
}
