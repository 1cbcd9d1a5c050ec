package app.core

/** Start of a hover; StateEvent ends it. */
class PendingState
