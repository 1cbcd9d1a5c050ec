/*
 * Holds DrmSessionException, an IOException that carries a numeric error code beside its cause.
 * The outer class cannot be instantiated.
 */
package app.core;

import java.io.IOException;

public final class DrmSession {
    private DrmSession() {
    }

    public static final class DrmSessionException extends IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
