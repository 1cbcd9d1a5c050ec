package app.core;

/** Bytes to read, from position on. */
public final class ByteInput {
    public byte[] bytes;
    public int position;

    public ByteInput(int position) {
        this.position = position;
    }
}
