/*
 * Builds one screen, dialog or picker object per create() call, choosing the class by the kind
 * given at construction; every call returns a new instance.
 */
package app.core;

/** Definitions of the app's screens; kind picks the one it makes. */
public final class ViewModelFactory implements Definition {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 0: return new DialogSpec();
            case 16: return new DrawerScreen();
            case 17: return new SearchScreen();
            case 18: return new SettingsScreen();
            case 19: return new ThemePicker();
            case 20: return new IconPicker();
            case 21: return new FontPicker();
            case 22: return new WallpaperPicker();
            case 23: return new ColorPicker();
            case 24: return new ShapePicker();
            case 25: return new HomeScreen();
            case 26: return new ClockPicker();
            case 27: return new AboutScreen();
            case 28: return new PrivacyScreen();
            case 29: return new SurveyScreen();
            // Any kind other than 0 or 16 to 29, including negatives, has no case and throws, e.g.
            // kind 5 gives "No definition of kind 5".
            default: throw new IllegalArgumentException("No definition of kind " + this.kind);
        }
    }
}
