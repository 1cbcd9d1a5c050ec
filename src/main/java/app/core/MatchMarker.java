/*
 * A stateless marker object; callers share the static INSTANCE.
 */
package app.core;

public final class MatchMarker {
    public static final MatchMarker INSTANCE = new MatchMarker();
}
