package app.core

/** One calendar entry; allDay is non-zero for an all-day entry. */
class EventEntry(@JvmField val title: String, @JvmField val begin: Long, @JvmField val allDay: Int)
