package app.core

/** Gives the offset to animate to for a time. */
fun interface OffsetSource {
    fun offsetFor(time: Long): Float
}
