package dralalio.launcher.themes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.core.IconPackInfo;

/** The theme gallery; a theme whose icon pack is missing offers to get it. */
public final class ThemesActivity extends Activity {
    public final void openIconPack(IconPackInfo iconPack) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + iconPack.packageName)));
    }
}
