package app.core

import kotlin.coroutines.Continuation

/** Loads the model's events between start and end. */
class LoadEventsTask(
    private val model: CalendarEventsModel,
    private val start: Long,
    private val end: Long,
    private val completion: Continuation<Any?>?,
) : suspend () -> List<EventEntry> {
    override suspend fun invoke(): List<EventEntry> = model.loader(start, end)
}
