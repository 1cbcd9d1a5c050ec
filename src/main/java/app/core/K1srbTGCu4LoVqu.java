package app.core;

import java.io.IOException;

/**
 * Forwarding wrapper: every call goes to the delegate unchanged, so subclasses override only the
 * calls they need to intercept.
 */
public abstract class K1srbTGCu4LoVqu implements A5APzJ6JpxvMp1TV {
    public final A5APzJ6JpxvMp1TV Gw8vHfb6KDa6;

    public K1srbTGCu4LoVqu(A5APzJ6JpxvMp1TV delegate) {
        this.Gw8vHfb6KDa6 = delegate;
    }

    @Override
    public long GLSNICUHdSqB8(TIjqs8ztCBQAincspuusl sink, long byteCount) {
        return this.Gw8vHfb6KDa6.GLSNICUHdSqB8(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.Gw8vHfb6KDa6.close();
    }

    @Override
    public final HrTWzQMhZg1hczaRnTgpY gw3FvUMElt() {
        return this.Gw8vHfb6KDa6.gw3FvUMElt();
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
