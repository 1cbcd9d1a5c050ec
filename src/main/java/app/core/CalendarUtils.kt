/*
 * Moves a Calendar in place to midnight of its current day by zeroing the hour, minute, second and
 * millisecond.
 */
package app.core

import java.util.Calendar

object CalendarUtils {
    @JvmStatic
    fun resetTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
