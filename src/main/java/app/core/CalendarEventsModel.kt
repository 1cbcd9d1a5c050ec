package app.core

/** The calendar events shown, and when to load them again. */
open class CalendarEventsModel(@JvmField val loader: (Long, Long) -> List<EventEntry>) {
    @JvmField var events: List<EventEntry> = emptyList()
    @JvmField var nextUpdateMillis = 0L
    @JvmField var loadedAt = 0L

    open fun onEventsLoaded(now: Long) {
        loadedAt = now
    }
}
