/*
 * Posts sign-in requests as JSON to /v1/auth under the server URL kept in shared preferences, then
 * decodes the answer with the given decoder. Each failure surfaces as an exception. A missing URL,
 * an I/O error and a non-2xx status become RequestFailedException, while decoder errors pass
 * through unchanged. sneakyThrow rethrows checked exceptions without a throws clause, so execute
 * declares none.
 */
package app.core;

import android.content.SharedPreferences;

import java.io.IOException;

import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends requests to the account server that the setting KEY_SERVER_URL points at. */
public final class RequestHandler {
    public static final String KEY_SERVER_URL = "dralalio.launcher.key.ACCOUNT_SERVER_URL";
    public final SharedPreferences preferences;
    /**
     * One OkHttpClient per handler, reused for every call, so connections are pooled across
     * requests.
     */
    public final OkHttpClient client = new OkHttpClient();

    public RequestHandler(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String serverUrl() {
        // A missing key gives null, which execute treats as no server set.
        return this.preferences.getString(KEY_SERVER_URL, null);
    }

    /**
     * Posts the sign-in request and decodes a successful answer; any other status, or no server
     * set, throws RequestFailedException with the server's code and body.
     */
    public static Object execute(RequestHandler handler, AuthRequest request, ResponseDecoder decoder) {
        // Checked before any URL is built, so a missing setting throws RequestFailedException with
        // code 0 instead of producing a URL that starts with "null".
        if (handler.serverUrl() == null) {
            // The throw keyword only satisfies the compiler, because sneakyThrow always throws
            // before it returns.
            throw RequestHandler.<RuntimeException>sneakyThrow(new RequestFailedException(0, "no account server set"));
        }
        Request httpRequest = new Request.Builder()
                .url(handler.serverUrl() + "/v1/auth")
                .post(RequestBody.create(request.toJson(), MediaType.get("application/json")))
                .build();
        ServerResponse response;
        // Try-with-resources closes the response after its body has been read fully into a string.
        // A response with no body gives an empty string.
        try (Response httpResponse = handler.client.newCall(httpRequest).execute()) {
            response = new ServerResponse(httpResponse.code(), httpResponse.body() != null ? httpResponse.body().string() : "");
        } catch (IOException e) {
            // A network failure maps to code 0 with the exception's text as the body, the same
            // code used when no server is set.
            throw RequestHandler.<RuntimeException>sneakyThrow(new RequestFailedException(0, e.toString()));
        }
        // Only 200 to 299 counts as success, so 204 passes and 304 throws with code 304 and the
        // server's body.
        if (response.code < 200 || response.code >= 300) {
            throw RequestHandler.<RuntimeException>sneakyThrow(new RequestFailedException(response.code, response.body));
        }
        // Exceptions from the decoder are rethrown as they are, not wrapped in
        // RequestFailedException.
        try {
            return decoder.decodeBody(response, Json.Default);
        } catch (Exception e) {
            throw RequestHandler.<RuntimeException>sneakyThrow(e);
        }
    }

    // Kotlin callers see checked exceptions as unchecked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through a method that
        // the compiler sees as throwing only RuntimeException.
        throw (T) thrown;
    }
}
