package dralalio.launcher.ui;

import android.app.Activity;

/** Lists what the launcher's permissions are used for; one permission's details open in a dialog. */
public final class PermissionUsageActivity extends Activity {
    public boolean detailsOpen;

    public final void onDetailsClosed() {
        this.detailsOpen = false;
    }
}
