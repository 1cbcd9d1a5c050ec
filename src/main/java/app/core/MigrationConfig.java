package app.core;

/** Settings for the study-event reads: a Migration made from it runs the study-event query. */
public final class MigrationConfig {
}
