/*
 * Pairs a route key and context, set once at construction, with up to two tasks attached later.
 * Until bindFirst or bindSecond is called, first and second stay null, and a second call to either
 * replaces the earlier task.
 */
package app.core;

/**
 * The tasks bound to one route under one route kind.
 */
public final class TaskBinder {
    public final RouteKey key;
    public final RouteContext context;
    public FirstRouteTask first;
    public SecondRouteTask second;

    public TaskBinder(RouteKey key, RouteContext context) {
        this.key = key;
        this.context = context;
    }

    public final void bindFirst(FirstRouteTask task) {
        this.first = task;
    }

    public final void bindSecond(SecondRouteTask task) {
        this.second = task;
    }
}
