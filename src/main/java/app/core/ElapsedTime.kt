package app.core

import kotlin.time.Duration

object ElapsedTime {
    /** True while now is less than interval after start. */
    @JvmStatic
    fun isWithin(start: Long, interval: Duration, now: Long): Boolean = now - start < interval.inWholeMilliseconds
}
