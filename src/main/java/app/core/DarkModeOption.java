package app.core;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Arrays;
import java.util.List;

/** The dark-mode chooser's options; mode is the AppCompat night mode an option stands for. */
public enum DarkModeOption {
    DEFAULT(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    SYSTEM_AND_WALLPAPER(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY),
    ALWAYS_DARK(AppCompatDelegate.MODE_NIGHT_YES),
    ALWAYS_LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    BLACK_AS_DARK(null);

    public static final List<DarkModeOption> ALL_OPTIONS = Arrays.asList(values());

    public final Integer mode;

    DarkModeOption(Integer mode) {
        this.mode = mode;
    }
}
