/*
 * A StudyStatus subtype with no state of its own.
 */
package app.core;

public final class FinishedStatus extends StudyStatus {
}
