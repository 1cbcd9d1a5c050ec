package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class EventBus {
    /** Told of every posted event with its source, in subscription order. */
    public final List<BiConsumer<Object, Object>> subscribers = new CopyOnWriteArrayList<>();

    public final void post(Object event, Object source) {
        for (BiConsumer<Object, Object> subscriber : this.subscribers) {
            subscriber.accept(event, source);
        }
    }
}
