/*
 * Builds the survey link and hands it to whatever app can view it. It returns true when an
 * activity started and false when none can handle it.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a survey in the browser, its address carrying the usage id, source and response id. */
public final class BrowserSurveyOpener implements SurveyOpener {
    @Override
    public final boolean open(Context context, String url, String usageId, SurveySource source, String responseId) {
        // appendQueryParameter percent-encodes each value and keeps any query the url already has.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("usage_id", usageId)
                .appendQueryParameter("source", source.name().toLowerCase())
                .appendQueryParameter("response_id", responseId)
                .build();
        // NEW_TASK lets a non-activity context start the browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
