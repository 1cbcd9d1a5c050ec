/*
 * Exposes the nanosecond-of-second temporal field as a shared static constant.
 */
package app.core;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public abstract class ChronoNano {
    public static final TemporalField field = ChronoField.NANO_OF_SECOND;
}
