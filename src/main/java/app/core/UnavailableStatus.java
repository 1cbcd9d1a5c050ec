/*
 * A StudyStatus subclass with no members; only its type sets it apart.
 */
package app.core;

public final class UnavailableStatus extends StudyStatus {
}
