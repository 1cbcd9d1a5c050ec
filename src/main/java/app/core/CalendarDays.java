package app.core;

import java.util.Calendar;

public final class CalendarDays {
    private CalendarDays() {
    }

    /** Moves the calendar to midnight of its day. */
    public static void truncateToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
