package app.core;

public final class ListenerHandler extends BaseHandler {

    public final void addListener(ContentListener listener) {
        // This must run before the delegate is cast to ListenerRegistry.
        ensureInitialized();
        ListenerRegistry.register((ListenerRegistry) this.delegate, listener);
    }

    public ListenerHandler(ViewModelHost context) {
        super(context);
    }
}
