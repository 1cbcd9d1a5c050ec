/*
 * Maps each duration unit to its TimeUnit, which DurationMath.inWholeUnits and Durations use to
 * convert amounts.
 */
package app.core

import java.util.concurrent.TimeUnit

enum class DurationScale(@JvmField val unit: TimeUnit) {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS),
}
