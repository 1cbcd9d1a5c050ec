/*
 * Holds one study event as an immutable record: its event type code, when it happened, the entity
 * it concerns, and the study id and session token it was recorded under.
 */
package app.core;

/** One stored event of a study: OPEN 1, POSTPONE 2, DECLINE 3, COMPLETE 4. */
public final class StudyEvent {
    public final int eventType;
    public final long timestamp;
    public final long entityId;
    public final String studyId;
    public final String sessionToken;

    public StudyEvent(int eventType, long timestamp, long entityId, String studyId, String sessionToken) {
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.entityId = entityId;
        this.studyId = studyId;
        this.sessionToken = sessionToken;
    }
}
