/*
 * Exposes the hour-of-day field, which ranges from 0 to 23, as a shared constant.
 */
package app.core;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public abstract class ChronoHour {
    public static final TemporalField field = ChronoField.HOUR_OF_DAY;
}
