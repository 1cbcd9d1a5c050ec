/*
 * Exposes the second-of-minute temporal field as a shared static constant.
 */
package app.core;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public abstract class ChronoSecond {
    public static final TemporalField field = ChronoField.SECOND_OF_MINUTE;
}
