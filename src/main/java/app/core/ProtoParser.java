package app.core;

/** Parser of one message type. */
public interface ProtoParser {
    ProtoMessage getDefaultInstance();
}
