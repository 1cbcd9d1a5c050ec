package app.core;

import java.util.HashMap;

/** Study statuses kept in memory; a study never touched is idle. */
public final class DefaultStudyRepository implements StudyRepository {
    public final HashMap<String, StudyStatus> statuses = new HashMap<>();

    public final StudyStatus getStatus(Study study) {
        StudyStatus status = this.statuses.get(study.id);
        return status != null ? status : IdleStatus.INSTANCE;
    }
}
