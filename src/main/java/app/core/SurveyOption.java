package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** One answer a survey question offers: its response, title, optional description and icon. */
public final class SurveyOption {
    public final SurveyResponseType response;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconResId;

    public SurveyOption(SurveyResponseType response, CharSequence title, CharSequence description, int iconResId) {
        this.response = response;
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    /** Mask bit 4 leaves the description out. */
    public SurveyOption(SurveyResponseType response, CharSequence title, int iconResId, int mask) {
        this(response, title, null, iconResId);
    }
}
