/*
 * Names survey events. SurveyTracker logs each one as survey_ followed by its lower-cased name.
 */
package app.core;

public enum SurveyEvent {
    USAGE_BREAKER_SURVEY
}
