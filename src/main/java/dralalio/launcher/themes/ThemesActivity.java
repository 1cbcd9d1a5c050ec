package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatActivity;

/** The themes screen; EXTRA_PAGE picks the page it opens on. */
public final class ThemesActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
