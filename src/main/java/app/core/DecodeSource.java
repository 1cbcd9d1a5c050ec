package app.core;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import okio.Okio;

/** Image bytes in a file or in memory; each open() starts a new read from the beginning. */
public final class DecodeSource {
    public final File file;
    public final byte[] bytes;

    public DecodeSource(File file) {
        this.file = file;
        this.bytes = null;
    }

    public DecodeSource(byte[] bytes) {
        this.file = null;
        this.bytes = bytes;
    }

    public final InputSource open() throws IOException {
        return new InputSource(this.file != null ? Okio.source(this.file) : Okio.source(new ByteArrayInputStream(this.bytes)));
    }
}
