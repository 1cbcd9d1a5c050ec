/*
 * Registers content listeners on the handler's target, which must be a ListenerRegistry, after
 * ensureMutable.
 */
package app.core;

public final class ListenerHandler extends BaseHandler {

    public final void addListener(ContentListener listener) {
        ensureMutable();
        ListenerRegistry.register((ListenerRegistry) this.target, listener);
    }

    public ListenerHandler(ViewModelHost context) {
        super(context);
    }
}
