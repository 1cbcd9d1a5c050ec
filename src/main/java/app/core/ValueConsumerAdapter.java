/*
 * Event that passes a PlayerListener the MediaPlayerHandle's currentState, read when the event is
 * invoked rather than when the adapter is built.
 */
package app.core;

public final class ValueConsumerAdapter implements ListenerEvent {
    public final MediaPlayerHandle source;

    public ValueConsumerAdapter(final MediaPlayerHandle source) {
        this.source = source;
    }

    @Override
    public void invoke(final Object obj) {
        ((PlayerListener)obj).onValueChanged(this.source.currentState);
    }
}
