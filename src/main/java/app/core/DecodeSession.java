/*
 * Decodes one value. It builds a CBOR format from the decoder's config and serializers module,
 * then reads through the stream reader's parser.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.cbor.internal.CborReader;

/** One decoding pass of a value from a reader, with the format's configuration. */
public final class DecodeSession {
    public final SerialDecoder format;
    public final StreamReader reader;

    public DecodeSession(SerialDecoder format, StreamReader reader) {
        this.format = format;
        this.reader = reader;
    }

    public final Object decodeSerializableValue(KSerializer deserializer) {
        // Each call builds a fresh Cbor instance and CborReader, so no decoder state is carried
        // from one decode to the next.
        CborReader decoder = new CborReader(this.format.config.toCbor(this.format.serializersModule.module), this.reader.parser);
        return decoder.decodeSerializableValue(deserializer);
    }
}
