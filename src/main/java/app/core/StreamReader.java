package app.core;

import kotlinx.serialization.cbor.internal.ByteArrayInput;
import kotlinx.serialization.cbor.internal.CborParser;

/**
 * CBOR token reader over a ByteInput. position is -1 until init() starts the parser (which reads
 * the first byte) at the input's position.
 */
public final class StreamReader {
    public ByteInput input;
    public boolean strict;
    public int position;
    public CborParser parser;

    public final void init() {
        byte[] bytes = this.input.bytes;
        int from = this.input.position;
        byte[] rest = from == 0 ? bytes : java.util.Arrays.copyOfRange(bytes, from, bytes.length);
        this.parser = new CborParser(new ByteArrayInput(rest), this.strict);
        this.position = from;
    }
}
