package app.core;

/** Where a user stands with a study. */
public abstract class StudyStatus {
}
