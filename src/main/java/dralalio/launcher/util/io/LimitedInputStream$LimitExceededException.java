package dralalio.launcher.util.io;

import java.io.IOException;

/** Thrown when a size-limited stream passes its limit. */
public final class LimitedInputStream$LimitExceededException extends IOException {
    public LimitedInputStream$LimitExceededException() {
        super("stream size limit exceeded");
    }
}
