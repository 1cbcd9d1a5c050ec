package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** An HTTP interceptor picked by kind; no kind's change to the request is known, so it passes it on. */
public final class IndexedInterceptor implements Interceptor {
    public final int kind;

    public IndexedInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
