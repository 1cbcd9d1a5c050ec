package app.core;

import android.content.Context;

/** Opens a survey for the user; false when it could not be opened. */
public interface SurveyOpener {
    boolean open(Context context, String url, String usageId, SurveySource source, String responseId);
}
