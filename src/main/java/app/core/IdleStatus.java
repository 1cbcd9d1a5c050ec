/*
 * The single shared idle study status; the private constructor stops further instances.
 */
package app.core;

public final class IdleStatus extends StudyStatus {
    public static final IdleStatus INSTANCE = new IdleStatus();

    private IdleStatus() {
    }
}
