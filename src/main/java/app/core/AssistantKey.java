/*
 * A class whose only instance is the static field instance.
 */
package app.core;

public final class AssistantKey {
    public static final AssistantKey instance = new AssistantKey();

    private AssistantKey() {
    }
}
