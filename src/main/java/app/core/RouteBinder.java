package app.core;

import kotlin.jvm.functions.Function1;

public final class RouteBinder {
    private RouteBinder() {
    }

    /**
     * Binds the route under the given kind; the callback binds the tasks. A kind bound again
     * replaces the earlier binding.
     */
    public static void bind(HandlerBuilder builder, Object kind, RouteKey key, RouteContext context, Function1 callback) {
        TaskBinder binder = new TaskBinder(key, context);
        callback.invoke(binder);
        builder.handler = key;
        builder.inputs.put(kind, binder);
    }
}
