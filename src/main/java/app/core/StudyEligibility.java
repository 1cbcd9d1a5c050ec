/*
 * Declares no members; it is a type only, for other code to implement or refer to.
 */
package app.core;

public interface StudyEligibility {
}
