package dralalio.launcher.themes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.IconPackInfo;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The themes screen: the rows of the settings screen "screen_themes", its one page whatever
 * EXTRA_PAGE asks for. A theme whose icon pack is missing offers to get it.
 */
public final class ThemesActivity extends SettingsActivity {
    public static final String EXTRA_PAGE = "page";
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getIntent().putExtra(SettingsActivity.EXTRA_SCREEN, "screen_themes");
        super.onCreate(savedInstanceState);
    }

    public final void openIconPack(IconPackInfo iconPack) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + iconPack.getPackageName())));
    }

    public static final class Companion {
    }
}
