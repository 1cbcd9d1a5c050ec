package app.core;

public interface ProtoMessage {
    int getSerializedSize(ProtoSink encoder);
}
