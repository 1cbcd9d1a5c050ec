package app.core;

import java.util.ArrayList;
import java.util.List;

/** Message holding a list of listeners. */
public final class ListenerRegistry extends ViewModelHost {
    private static final ListenerRegistry DEFAULT_INSTANCE = new ListenerRegistry();
    public List<ContentListener> listeners_ = new ArrayList<>();

    static {
        ViewModelHost.registerDefaultInstance(ListenerRegistry.class, DEFAULT_INSTANCE);
    }

    /** Listeners registered for the whole process. */
    public static final List<Listener> registered = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void register(Listener listener) {
        registered.add(listener);
    }

    /** Adds to a fresh copy of the list, so earlier copies of the message keep theirs. */
    public static void register(ListenerRegistry registry, ContentListener listener) {
        List<ContentListener> list = new ArrayList<>(registry.listeners_);
        list.add(listener);
        registry.listeners_ = list;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ListenerRegistry();
            case 5:
                return new ListenerHandler(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("method " + method);
        }
    }
}
