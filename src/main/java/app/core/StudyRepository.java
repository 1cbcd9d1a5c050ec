package app.core;

/** Where the studies' statuses are kept. */
public interface StudyRepository {
}
