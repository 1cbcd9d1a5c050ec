package app.core

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Java's way to kotlin.time.Duration, whose own members carry names Java can't call. From Java a
 * Duration is its raw long; an instance boxes one (for lists and state values).
 */
class TimeSpan(@JvmField val rawValue: Long) {
    override fun equals(other: Any?): Boolean = other is TimeSpan && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object : TimeSpanCompanion() {
        @JvmField
        val companion = Duration

        @JvmStatic
        @JvmName("inWholeSeconds")
        fun inWholeSeconds(span: Duration): Long = span.inWholeSeconds

        @JvmStatic
        @JvmName("compare")
        fun compare(a: Duration, b: Duration): Int = a.compareTo(b)

        @JvmStatic
        @JvmName("minus")
        fun minus(a: Duration, b: Duration): Duration = a - b

        @JvmStatic
        @JvmName("toDouble")
        fun toDouble(span: Duration, unit: DurationUnit): Double = span.toDouble(unit)

        /** The unit a raw value is stored in: nanoseconds (low bit 0) or milliseconds. */
        @JvmStatic
        fun storageUnit(raw: Long): DurationUnit = if (raw and 1L == 0L) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
    }
}
