package app.core;

public interface SizedMessage {
    /**
     * The serialized size as measured with the given encoder.
     */
    int getSerializedSize(ProtoSink encoder);
}
