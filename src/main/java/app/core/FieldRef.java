/*
 * Pairs a TemporalField with a display name.
 */
package app.core;

import java.time.temporal.TemporalField;

/** Reference to a time field, under a name. */
public final class FieldRef {
    public final TemporalField field;
    public final String name;

    public FieldRef(TemporalField field) {
        // Uses Locale.ROOT so the lowercasing does not depend on the device language; for example,
        // ChronoField.DAY_OF_MONTH becomes "dayofmonth".
        this(field, field.toString().toLowerCase(java.util.Locale.ROOT));
    }

    public FieldRef(TemporalField field, String name) {
        this.field = field;
        this.name = name;
    }
}
