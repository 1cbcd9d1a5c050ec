/*
 * A builder over a VersionedMessage: setVersion first calls ensureMutable, then writes the version
 * into the target and returns this for chaining.
 */
package app.core;

public final class MessageBuilder extends BaseHandler {
    public MessageBuilder(VersionedMessage defaultInstance) {
        super(defaultInstance);
    }

    public final MessageBuilder setVersion(int value) {
        ensureMutable();
        VersionedMessage.setVersion((VersionedMessage) this.target, value);
        return this;
    }
}
