package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Keeps the last read failure: BitmapFactory swallows stream errors, so the decoder checks error
 * after each pass.
 */
public final class CatchingSource extends ForwardingSource {
    public Exception error;

    public CatchingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.error = e;
            throw e;
        }
    }
}
