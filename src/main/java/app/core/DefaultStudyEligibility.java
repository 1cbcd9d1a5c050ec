package app.core;

import java.util.HashSet;

/** A study is open to users who haven't opted out of research. */
public final class DefaultStudyEligibility implements StudyEligibility {
    public final HashSet<String> excluded = new HashSet<>();

    public final boolean isEligible(Study study) {
        return !this.excluded.contains(study.id);
    }
}
