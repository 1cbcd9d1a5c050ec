package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/** Reads ISO dates (yyyy-MM-dd). */
public final class DateParser {
    /** The epoch day of the date, or null when it can't be read. */
    public final Long parseEpochDay(String text) {
        try {
            return LocalDate.parse(text).toEpochDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
