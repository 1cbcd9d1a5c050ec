/*
 * Builds a runtime-permission request for an activity. createRequest returns the grant-button text
 * and an optional learn-more summary. It also returns an action that asks for the stored
 * permissions under the stored request code. The slot offers no location sources, and refreshAll
 * does nothing.
 */
package app.core;

import android.app.Activity;

import java.util.Collections;

import dralalio.launcher.R;

/** Asks the activity for runtime permissions. */
public final class DefaultIconSlot implements IconSlot {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public DefaultIconSlot(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    // Bit 4 of mask leaves out the summary.
    public final RequestResult createRequest(int mask, boolean rationale) {
        // Example: mask 1 with rationale true gives the learn-more text, while mask 5, or
        // rationale false, gives null.
        CharSequence summary = (mask & 4) != 0 || !rationale ? null : this.activity.getText(R.string.button_learn_more);
        // The permission dialog appears only when the returned action is invoked, not when
        // createRequest itself is called.
        return new RequestResult(this.activity.getText(R.string.button_grant_permission), summary,
                () -> this.activity.requestPermissions(this.permissions, this.requestCode));
    }

    /** A permission request offers no location sources. */
    @Override
    public final Selection<LocationSource> locationSources() {
        return new Selection<>(Collections.emptyList());
    }

    @Override
    public final void refreshAll() {
    }
}
