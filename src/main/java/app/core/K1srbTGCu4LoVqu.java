/*
 * Wraps another okio Source and forwards read, close and timeout to it, so a subclass can override
 * read or close to inspect or change the byte stream. The wrapped source's timeout always applies,
 * because timeout and toString are final.
 */
package app.core;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;

public abstract class K1srbTGCu4LoVqu implements Source {
    public final Source Gw8vHfb6KDa6;

    public K1srbTGCu4LoVqu(Source delegate) {
        this.Gw8vHfb6KDa6 = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return this.Gw8vHfb6KDa6.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.Gw8vHfb6KDa6.close();
    }

    @Override
    public final Timeout timeout() {
        return this.Gw8vHfb6KDa6.timeout();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder result = builder;
        builder.append(this.getClass().getSimpleName());
        result.append('(');
        result.append(this.Gw8vHfb6KDa6);
        result.append(')');
        return result.toString();
    }
}
