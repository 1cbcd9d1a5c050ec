package app.core;

/** The home-screen tip inviting to the sleep survey. */
public final class SurveyTip {
    public static final Survey SURVEY = new Survey("sleep_survey_v1");
    public final SurveyManager surveyManager;

    public SurveyTip(SurveyManager surveyManager) {
        this.surveyManager = surveyManager;
    }
}
