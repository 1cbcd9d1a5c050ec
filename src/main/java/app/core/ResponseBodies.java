/*
 * Reads a response's body text, giving an empty string when the body is null.
 */
package app.core;

public final class ResponseBodies {
    private ResponseBodies() {
    }

    public static String readText(ServerResponse response) {
        return response.body != null ? response.body : "";
    }
}
