package app.core;

/** Checks survey eligibility, opens surveys and records the opened ones. */
public final class SurveyManagerImpl implements SurveyManager {
    public final Object eligibility;
    public final SurveyOpener surveyOpener;

    public SurveyManagerImpl(SurveyEligibility eligibility, SurveyOpener surveyOpener) {
        this.eligibility = eligibility;
        this.surveyOpener = surveyOpener;
    }

    /** Records the response id under which the survey was opened, and from which source (1: the home-screen tip). */
    public final void markOpened(Survey survey, int source, String responseId) {
        ((SurveyEligibility) this.eligibility).preferences.edit()
                .putString("survey_opened_" + survey.id, source + ":" + responseId).apply();
    }
}
