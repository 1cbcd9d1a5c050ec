/*
 * Study status that records when it was last postponed and how many times, both fixed at
 * construction.
 */
package app.core;

public final class PostponedStatus extends StudyStatus {
    public final long lastPostponedAt;
    public final int postponeCount;

    public PostponedStatus(long lastPostponedAt, int postponeCount) {
        this.lastPostponedAt = lastPostponedAt;
        this.postponeCount = postponeCount;
    }
}
