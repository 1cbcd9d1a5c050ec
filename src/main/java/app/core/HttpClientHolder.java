/*
 * Wraps one OkHttpClient so it can be passed around as one value.
 */
package app.core;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
