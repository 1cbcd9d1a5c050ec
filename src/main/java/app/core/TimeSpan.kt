package app.core

import kotlin.time.Duration

/** Java's way to kotlin.time.Duration, whose own members carry names Java can't call. */
object TimeSpan {
    @JvmField
    val companion = Duration

    @JvmStatic
    @JvmName("inWholeSeconds")
    fun inWholeSeconds(span: Duration): Long = span.inWholeSeconds
}
