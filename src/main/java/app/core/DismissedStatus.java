/*
 * A StudyStatus subtype that adds no members.
 */
package app.core;

public final class DismissedStatus extends StudyStatus {
}
