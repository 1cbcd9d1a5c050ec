package app.core;

/** Input read forward from a position, with a separate peek position. */
public interface MediaInput {
    long getPosition();

    void skipBytes(int count);

    void resetPeekPosition();
}
