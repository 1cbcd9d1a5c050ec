/*
 * Exposes the minute-of-hour field, which ranges from 0 to 59, as a shared constant.
 */
package app.core;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public abstract class ChronoMinute {
    public static final TemporalField field = ChronoField.MINUTE_OF_HOUR;
}
