/*
 * Holds a java.time date formatter and a date parser together; it only stores them.
 */
package app.core;

import java.time.format.DateTimeFormatter;

public final class TermsFormatting {
    public final DateTimeFormatter dateFormatter;
    public final DateParser dateParser;

    public TermsFormatting(DateTimeFormatter dateFormatter, DateParser dateParser) {
        this.dateFormatter = dateFormatter;
        this.dateParser = dateParser;
    }
}
