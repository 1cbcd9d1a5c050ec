package dralalio.launcher.themes;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.core.IconPackInfo;

/** The themes screen; EXTRA_PAGE picks the page it opens on. A theme whose icon pack is missing offers to get it. */
public final class ThemesActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";
    public static final Companion Companion = new Companion();

    public final void openIconPack(IconPackInfo iconPack) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + iconPack.getPackageName())));
    }

    public static final class Companion {
    }
}
