package app.core;

/** Where a survey was opened from. */
public enum SurveySource {
    HOME_SCREEN_TIP
}
