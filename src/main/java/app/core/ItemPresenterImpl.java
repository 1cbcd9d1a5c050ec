package app.core;

import java.util.ArrayDeque;

/** Presenter whose dialogs queue their events in events, read in order by the presenter. */
public final class ItemPresenterImpl implements ItemPresenter {
    public final Events events = new Events();

    public static final class Events {
        public final ArrayDeque<ItemEvent> queue = new ArrayDeque<>();

        public final void send(ItemEvent event) {
            this.queue.add(event);
        }
    }
}
