/*
 * Keeps every tracked event in memory in call order and logs each one to Analytics.
 */
package app.core;

/** Records survey events as usage events. */
public final class SurveyTracker {
    public final java.util.ArrayList<SurveyEvent> tracked = new java.util.ArrayList<>();

    public final void track(SurveyEvent event, Object source) {
        this.tracked.add(event);
        // Locale.ROOT keeps the lower-casing fixed: USAGE_BREAKER_SURVEY is logged as
        // survey_usage_breaker_survey.
        Analytics.log("survey_" + event.name().toLowerCase(java.util.Locale.ROOT));
    }
}
