/*
 * Decides survey eligibility from SharedPreferences alone.
 */
package app.core;

import android.content.SharedPreferences;

/** A survey is offered until it was opened once. */
public final class SurveyEligibility {
    public final RemoteConfig remoteConfig;
    public final SharedPreferences preferences;

    public SurveyEligibility(RemoteConfig remoteConfig, SharedPreferences preferences) {
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
    }

    public final boolean isEligible(Survey survey) {
        // Only whether the key exists counts, not its value. SurveyManagerImpl.markOpened writes
        // it, so survey sleep_survey_v1 stops being eligible once survey_opened_sleep_survey_v1 is
        // stored.
        return !this.preferences.contains("survey_opened_" + survey.id);
    }
}
