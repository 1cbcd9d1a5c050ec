/*
 * Pairs a queue of pending launches with a FragmentStore; both start empty.
 */
package app.core;

import java.util.ArrayDeque;

public final class FragmentRegistry {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
