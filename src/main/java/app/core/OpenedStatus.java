/*
 * A StudyStatus subtype that holds one token string, set once at construction.
 */
package app.core;

public final class OpenedStatus extends StudyStatus {
    public final String token;

    public OpenedStatus(String token) {
        this.token = token;
    }
}
