/*
 * Returns the default message it was built with, the same object on every call.
 */
package app.core;

public final class DefaultProtoParser implements ProtoParser {
    public final ProtoMessage defaultInstance;

    public DefaultProtoParser(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }
}
