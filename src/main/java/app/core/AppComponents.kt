package app.core

/** The app parts the analytics jobs use. */
class AppComponents(val scheduler: WorkScheduler, val marker: CompletionMarker)
