/*
 * Reports the message with the subject appended directly, with no separator between them, through
 * ErrorReporter.
 */
package app.core;

public final class Diagnostics {
    public static void report(String message, Object subject) {
        ErrorReporter.report(message + subject);
    }
}
