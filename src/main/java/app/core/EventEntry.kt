package app.core

/** One calendar entry; allDay is non-zero for an all-day entry; id is the event's id. */
class EventEntry(@JvmField val title: String, @JvmField val begin: Long, @JvmField val allDay: Int, @JvmField val id: Long = 0L, @JvmField val end: Long = begin)
