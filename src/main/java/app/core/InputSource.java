package app.core;

import okio.ForwardingSource;
import okio.Source;

/** A raw, unbuffered read of an image's bytes. */
public final class InputSource extends ForwardingSource {
    public InputSource(Source delegate) {
        super(delegate);
    }
}
