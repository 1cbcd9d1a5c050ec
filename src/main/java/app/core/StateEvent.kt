package app.core

/** End of the hover that started with start. */
class StateEvent(val start: PendingState)
