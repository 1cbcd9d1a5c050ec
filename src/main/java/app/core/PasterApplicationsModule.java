package app.core;

/** The applications module of the dependency graph. */
public final class PasterApplicationsModule {
}
