/*
 * Does arithmetic on millisecond durations where Long.MAX_VALUE marks an infinite one. plus and
 * minus keep an infinite duration infinite, and the part getters read it as 0.
 */
package app.core

import java.util.concurrent.TimeUnit

/** Durations as milliseconds; Long.MAX_VALUE is infinite. */
object DurationMath {
    @JvmStatic fun plus(a: Long, b: Long): Long = if (a == Long.MAX_VALUE || b == Long.MAX_VALUE) Long.MAX_VALUE else a + b

    @JvmStatic fun minus(a: Long, b: Long): Long = if (a == Long.MAX_VALUE) a else a - b

    @JvmStatic fun isPositive(d: Long): Boolean = d > 0

    @JvmStatic fun isInfinite(d: Long): Boolean = d == Long.MAX_VALUE

    /**
     * Truncates, so 90000 ms in MINUTES gives 1.
     */
    @JvmStatic fun inWholeUnits(d: Long, scale: DurationScale): Long = scale.unit.convert(d, TimeUnit.MILLISECONDS)

    /**
     * 3725000 ms is 62 minutes 5 seconds, so minutesPart gives 2 and secondsPart gives 5.
     */
    @JvmStatic fun minutesPart(d: Long): Int = if (isInfinite(d)) 0 else (TimeUnit.MILLISECONDS.toMinutes(d) % 60).toInt()

    @JvmStatic fun secondsPart(d: Long): Int = if (isInfinite(d)) 0 else (TimeUnit.MILLISECONDS.toSeconds(d) % 60).toInt()
}
