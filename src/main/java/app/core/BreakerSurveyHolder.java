package app.core;

/** The usage-breaker survey prompt; its preference records that it was answered. */
public final class BreakerSurveyHolder {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef(BreakerSurveyHolder.class, "surveyDone")};
    public final PreferenceValue preference;
    public final SurveyTracker analytics;
    public boolean enabled = true;

    public BreakerSurveyHolder(PreferenceValue preference, SurveyTracker analytics) {
        this.preference = preference;
        this.analytics = analytics;
    }
}
