package app.core;

/** Host of the app-wide lifecycle listeners. */
public class DismissCallback {
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public final ListenerList lifecycle = new ListenerList();
    }
}
